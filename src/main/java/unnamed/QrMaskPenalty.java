package unnamed;

/**
 * Scores a QR-style module matrix with the four mask penalty rules. A module value of 1 counts as
 * dark; any other value counts as light.
 */
final class QrMaskPenalty {

    /// <summary>
    ///     Rule 1 (run penalty) for <paramref name="matrix" />, counted along rows and columns.
    /// </summary>
    static int totalPenalty(ByteMatrix matrix) {
        // Runs are scored separately for rows and columns, so a dark module can add to both.
        return runPenalty(matrix, true) + runPenalty(matrix, false);
    }

    /// <summary>
    ///     Rule 2 (block penalty) - each 2x2 same-color block adds 3 points.
    /// </summary>
    static int blockPenalty(ByteMatrix matrix) {
        byte[][] mb = matrix.getArray();
        int xb = matrix.getWidth();
        int yb = matrix.getHeight();
        int blockCount = 0;
        int y = 0;
        // A matrix narrower or shorter than two modules has no 2x2 block and scores 0.
        if (0 < yb - 1) {
            do {
                int x = 0;
                if (x < xb - 1) {
                    do {
                        byte m = mb[y][x];
                        byte[] rowX = mb[y];
                        // Blocks may overlap, so a 3x3 single-color area counts 4 blocks (12
                        // points).
                        if (m == rowX[x + 1] && m == mb[y + 1][x] && m == mb[y + 1][x + 1]) {
                            blockCount++;
                        }
                        x++;
                    } while (x < xb - 1);
                }
                y++;

            } while (y < yb - 1);
        }

        // 3 points per 2x2 block found
        return blockCount * 3;
    }

    /// <summary>
    ///     Rule 3 (finder pattern penalty) - looks for finder-like patterns (the
    ///     1:1:3:1:1 dark-light-dark-dark-dark-light-dark ratio) with 4 light modules
    ///     on either side, and adds 40 points per occurrence.
    /// </summary>
    static int finderPatternPenalty(ByteMatrix matrix) {
        byte[][] mb = matrix.getArray();
        int xb = matrix.getWidth();
        int yb = matrix.getHeight();
        int penalty = 0;

        for (int y = 0; y < yb; ++y) {
            for (int x = 0; x < xb; ++x) {
                // h-pattern (left to right) - needs 4 light modules to the left or to the right
                byte[] rowMb = mb[y];
                // Modules past the edge count as light. A pattern touching the left edge has a
                // clear left side, for example at x = 0 the range -4..0 is all outside. Each
                // direction adds at most one point, even if both sides are clear.
                if (x + 6 < xb && rowMb[x] == 1 && rowMb[x + 1] == 0 && rowMb[x + 2] == 1 && rowMb[x + 3] == 1 && rowMb[x + 4] == 1 && rowMb[x + 5] == 0 && rowMb[x + 6] == 1 && (isRowClear(rowMb, x - 4, x) || isRowClear(rowMb, x + 7, x + 11))) {
                    penalty++;
                }

                // v-pattern (top to bottom) - needs 4 light modules above or below
                if (y + 6 < yb && mb[y][x] == 1 && mb[y + 1][x] == 0 && mb[y + 2][x] == 1 && mb[y + 3][x] == 1 && mb[y + 4][x] == 1 && mb[y + 5][x] == 0 && mb[y + 6][x] == 1 && (isColumnClear(mb, x, y - 4, y) || isColumnClear(mb, x, y + 7, y + 11))) {
                    penalty++;
                }
            }
        }

        return penalty * 40;
    }

    /**
     * Checks [startX, endX) for dark modules and skips indices outside the row. An empty or fully
     * outside range returns true.
     */
    private static boolean isRowClear(byte[] mb, int startX, int endX) {
        for (int x = startX; x < endX; ++x) {
            if (x < 0 || x >= mb.length) {
                continue;
            }

            if (mb[x] == 1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Column version of isRowClear: rows outside the matrix are skipped and count as light.
     */
    private static boolean isColumnClear(byte[][] mb, int x, int startY, int endY) {
        for (int y = startY; y < endY; ++y) {
            if (y < 0 || y >= mb.length) {
                continue;
            }

            if (mb[y][x] == 1) {
                return false;
            }
        }

        return true;
    }

    /// <summary>
    ///     Rule 4 (balance penalty) - get the percent of dark modules in the matrix and
    ///     adds 10 points for every 5% distance.
    /// </summary>
    static int balancePenalty(ByteMatrix matrix) {
        byte[][] mb = matrix.getArray();
        int xb = matrix.getWidth();
        int yb = matrix.getHeight();
        int total = 0;

        // number of dark modules
        for (int y = 0; y < yb; ++y) {
            byte[] rowMb = mb[y];
            for (int x = 0; x < xb; ++x) {
                if (rowMb[x] == 1) {
                    total++;
                }
            }
        }

        // the % of dark modules rounded down to 5
        int count = matrix.getHeight() * matrix.getWidth();
        // Distance from 50% dark, in whole 5% steps, rounded down. For example, 441 modules with
        // 300 dark gives |600 - 441| * 10 / 441 = 3, so 30 points. A matrix with zero modules
        // divides by zero here.
        int percent = Math.abs(total * 2 - count) * 10 / count;
        int balance = percent * 10;

        return balance;
    }

    /// <summary>
    ///     Returns true where the condition of <paramref name="maskPattern" />
    ///     evaluates to zero at the given position.
    /// </summary>
    static boolean isUnmasked(int maskPattern, int i, int j) {
        boolean result;
        switch (maskPattern) {
            case 0:
                result = (i + j) % 2 == 0;
                break;

            case 1:
                result = j % 2 == 0;
                break;

            case 2:
                result = i % 3 == 0;
                break;

            case 3:
                result = (i + j) % 3 == 0;
                break;

            case 4:
                result = ((j >>> 1) + i / 3) % 2 == 0;
                break;

            case 5:
                result = (j * i & 1) + j * i % 3 == 0;
                break;

            case 6:
                result = ((j * i % 2) + (j * i % 3)) % 2 == 0;
                break;

            case 7:
                result = ((j * i % 3) + ((j + i) % 2)) % 2 == 0;
                break;

            default:
                throw new IllegalArgumentException(
                        "Invalid mask pattern: " + maskPattern);
        }

        return result;
    }

    private static int runPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int numMajor = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int numMinor = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] mb = matrix.getArray();
        int numRunBits;
        int penalty = 0;
        // for each line
        for (int i = 0; i < numMajor; ++i) {
            // -1 never equals a 0/1 module, so the first module always starts a new run.
            byte prevBit = -1;
            numRunBits = 0;

            // for each module on a line
            for (int j = 0; j < numMinor; ++j) {
                byte currentBit = isHorizontal ? mb[i][j] : mb[j][i];

                if (currentBit == prevBit) {
                    numRunBits++;
                } else {
                    if (numRunBits >= 5) {
                        // A run of n >= 5 scores n - 2, so a run of 7 adds 5.
                        penalty += 3 + numRunBits - 5;
                    }

                    numRunBits = 1;
                    prevBit = currentBit;
                }
            }

            // Scores the run that reaches the end of the line, which the loop never closes.
            if (numRunBits >= 5) {
                penalty += 3 + numRunBits - 5;
            }
        }

        return penalty;
    }
}

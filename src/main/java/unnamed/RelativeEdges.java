/*
 * In both setters Integer.MIN_VALUE means "not given" and leaves that edge as it was. setAbsolute
 * records the given sides as defaults and drops any pending relative values. setRelative keeps
 * start and end so that a later setRtl flip can map them to the other sides, falling back to the
 * defaults for sides that were not given.
 */
package unnamed;

/**
 * Holds left/right edges and their relative start/end equivalents,
 * resolved according to the layout direction.
 */
public class RelativeEdges {
    private int left = 0;
    private int right = 0;

    private int pendingStart = Integer.MIN_VALUE;
    private int pendingEnd = Integer.MIN_VALUE;
    private int defaultStart = 0;
    private int defaultEnd = 0;

    private boolean rtl = false;
    private boolean hasPending = false;

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getStart() {
        return rtl ? right : left;
    }

    public int getEnd() {
        return rtl ? left : right;
    }

    public void setRelative(int start, int end) {
        pendingStart = start;
        pendingEnd = end;
        hasPending = true;
        if (rtl) {
            if (end != Integer.MIN_VALUE) {
                left = end;
            }
            if (start != Integer.MIN_VALUE) {
                right = start;
            }
        } else {
            if (start != Integer.MIN_VALUE) {
                left = start;
            }
            if (end != Integer.MIN_VALUE) {
                right = end;
            }
        }
    }

    public void setAbsolute(int left, int right) {
        hasPending = false;
        if (left != Integer.MIN_VALUE) {
            defaultStart = left;
            this.left = left;
        }
        if (right != Integer.MIN_VALUE) {
            defaultEnd = right;
            this.right = right;
        }
    }

    /**
     * Does nothing when the direction is unchanged. Example: setAbsolute(4, 8), then
     * setRelative(1, MIN_VALUE), then setRtl(true) gives left 4 (defaultStart, because end was not
     * given) and right 1, so getStart returns 1.
     */
    public void setRtl(boolean isRtl) {
        if (isRtl == rtl) {
            return;
        }
        rtl = isRtl;
        if (hasPending) {
            if (rtl) {
                left = pendingEnd == Integer.MIN_VALUE ? defaultStart : pendingEnd;
                right = pendingStart == Integer.MIN_VALUE ? defaultEnd : pendingStart;
            } else {
                left = pendingStart == Integer.MIN_VALUE ? defaultStart : pendingStart;
                right = pendingEnd == Integer.MIN_VALUE ? defaultEnd : pendingEnd;
            }
        } else {
            left = defaultStart;
            right = defaultEnd;
        }
    }
}

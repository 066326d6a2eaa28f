/*
 * Decodes a serialized nine-patch chunk, read in native byte order, into a padding rect and arrays
 * of x divisions, y divisions and colors. parse returns null when the first byte is zero.
 * Otherwise it reads three count bytes, rejects zero or odd division counts, and skips the ints
 * around the padding. It then fills xDivs, yDivs and colors in that order.
 */
package unnamed;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk {

    public final Rect padding = new Rect();
    public int[] xDivs;
    public int[] yDivs;
    public int[] colors;

    private static void readInts(int[] dst, ByteBuffer buffer) {
        int N = dst.length;
        for (int i = 0; i < N; i++) {
            dst[i] = buffer.getInt();
        }
    }

    /**
     * Example: a count of 4 passes, while 0 or 3 throws RuntimeException.
     */
    private static void checkDivision(int division) {
        if (division == 0 ||
                (division & 0x00000001) != 0) {
            throw new RuntimeException("invalid nine-patch: " + division);
        }
    }

    public static NinePatchChunk parse(byte[] chunk) {
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());

        if (buffer.get() == 0) {
            return null;
        }

        final NinePatchChunk data = new NinePatchChunk();
        // Counts are signed bytes, so a negative count makes the array allocation throw before
        // checkDivision runs.
        final int xLen = buffer.get();
        data.xDivs = new int[xLen];
        final int yLen = buffer.get();
        data.yDivs = new int[yLen];
        final int colorsLen = buffer.get();
        data.colors = new int[colorsLen];

        checkDivision(data.xDivs.length);
        checkDivision(data.yDivs.length);

        buffer.getInt();
        buffer.getInt();
        data.padding.left = buffer.getInt();
        data.padding.right = buffer.getInt();
        data.padding.top = buffer.getInt();
        data.padding.bottom = buffer.getInt();
        buffer.getInt(); // skip 4 bytes

        readInts(data.xDivs, buffer);
        readInts(data.yDivs, buffer);
        readInts(data.colors, buffer);

        return data;
    }
}

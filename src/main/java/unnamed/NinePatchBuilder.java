/*
 * Builds a nine-patch chunk in memory for a bitmap, with stretchable bands centred on each axis.
 * The add*Stretch methods record start and end offsets in pairs. serialize writes a header, zeroed
 * fields, those offsets and nine region values into a native-order buffer. toNinePatch and
 * toDrawable then wrap the bitmap with that chunk.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class NinePatchBuilder {
    private ArrayList<Integer> xStretches = new ArrayList<>(),
            yStretches = new ArrayList<>();
    int height;
    int width;
    Bitmap bitmap;
    Resources resources;

    public NinePatchBuilder(Resources resources, Bitmap bitmap) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
        this.resources = resources;
    }

    public NinePatchBuilder addHorizontalStretch(int pixels) {
        // Centres a band of the given width: on a 100-pixel-wide bitmap, 10 gives the pair 45 and
        // 55. Each call appends another pair.
        int center = (width - pixels) / 2;
        xStretches.add(center);
        xStretches.add(center + pixels);
        return this;
    }

    public NinePatchBuilder addVerticalStretch(int pixels) {
        int center = (height - pixels) / 2;
        yStretches.add(center);
        yStretches.add(center + pixels);
        return this;
    }

    public byte[] serialize() {
        // With no stretch on an axis, the whole extent, 0 to width or height, becomes stretchable.
        // These defaults stay in the list after serialize returns.
        if (xStretches.size() == 0) {
            xStretches.add(0);
            xStretches.add(width);
        }
        if (yStretches.size() == 0) {
            yStretches.add(0);
            yStretches.add(height);
        }
        int nTotalRegions = 9;
        // The 8 covers the four header bytes plus seven ints. One pair on each axis gives (2 + 8 +
        // 2 + 9) × 4 = 84 bytes.
        int nBytes = (xStretches.size() + 8 + yStretches.size() + nTotalRegions) * 4;
        ByteBuffer buffer = ByteBuffer.allocate(nBytes).order(ByteOrder.nativeOrder());
        buffer.put((byte) 0x01);       // WasDeserialized
        // Counts are stored as single bytes through a cast.
        buffer.put((byte) xStretches.size());
        buffer.put((byte) yStretches.size());
        buffer.put((byte) nTotalRegions);

        buffer.putInt(0);
        buffer.putInt(0);

        buffer.putInt(0);

        buffer.putInt(0);
        buffer.putInt(0);

        buffer.putInt(0);
        buffer.putInt(0);
        for (Integer xStretch : xStretches) {
            buffer.putInt(xStretch);
        }
        for (Integer yStrech : yStretches) {
            buffer.putInt(yStrech);
        }
        // region colors
        for (int i = 0; i < nTotalRegions; i++) {
            buffer.putInt(1);
        }
        return buffer.array();
    }

    // Create NinePatch
    public NinePatch toNinePatch() {
        byte[] chunk = serialize();
        if (bitmap != null)
            return new NinePatch(bitmap, chunk, null);
        return null;
    }

    // Create NinePatch drawable
    public NinePatchDrawable toDrawable() {
        NinePatch patch = toNinePatch();
        if (patch != null)
            return new NinePatchDrawable(resources, patch);
        else return null;
    }
}

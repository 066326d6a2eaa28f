/*
 * Encodes text into a ZXing bit matrix, copies that matrix pixel by pixel into an ARGB bitmap, and
 * paints a logo square over the centre when one is given. Returns null when encoding fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws text as a black-on-white QR code of the given size, with the logo in its middle when one
 * is given.
 */
public class QrCodeUtil {

    public static Bitmap createQrCode(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H error correction lets the code still scan while the centred logo hides part of
        // it.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // The array is row-major, so pixel (x, y) sits at y * width + x, the layout setPixels
        // reads with a stride of width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // The logo is a fifth of the shorter side, centred: for 500 by 400 it is 80 pixels,
            // drawn from (210, 160) to (290, 240).
            int logoSize = Math.min(width, height) / 5;
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }
}

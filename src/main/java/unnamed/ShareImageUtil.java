/*
 * Composes a 1080x1920 JPEG share card from a local image and writes it to a share file.
 * generateShareImage decodes the image, brings it to exactly 1080x1920 (through cropToRatio unless
 * it already has that size) and draws it full-frame. Over the bottom it draws a translucent white
 * strip holding a QR code for the share URL and three text lines: a fixed prompt, the user name
 * and the user number. It then saves the bitmap to the path from ShareFileUtils and recycles it.
 * If the image cannot be decoded, nothing is drawn or written.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.live.jk.mine.entity.CreateShareFileEntity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareImageUtil {

    private static final int WIDTH = 1080;
    private static final int HEIGHT = 1920;

    /**
     * Spacing values are converted from dp to pixels on the output canvas; on a density of 3,
     * padding is 30, margin 45 and the QR side 300.
     */
    private static final int padding = DensityUtil.dp2px(10);
    private static final int margin = DensityUtil.dp2px(15);
    // 二维码边长
    private static final int qrCodeSize = DensityUtil.dp2px(100);

    public static void generateShareImage(CreateShareFileEntity entity) {
        Bitmap imageBitmap = BitmapFactory.decodeFile(entity.getLocalPath());
        if (imageBitmap != null) {
            // Only an image of exactly 1080x1920 is used as is; any other size goes through
            // cropToRatio, which may recycle imageBitmap.
            Bitmap cropBitmap = WIDTH == imageBitmap.getWidth() && HEIGHT == imageBitmap.getHeight() ? imageBitmap : cropToRatio(imageBitmap);

            // 创建画笔
            Paint paint = new Paint();
            // 开启图像抖动
            paint.setDither(true);
            // 过滤位图
            paint.setFilterBitmap(true);

            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888); // 创建一张bitmap
            // 创建一张画布展示我们最终的作品
            Canvas canvas = new Canvas(bitmap);
            // 原图
            Rect bitmapSrcRect = new Rect(0, 0, WIDTH, HEIGHT);
            // 目标区域
            Rect bitmapDstRect = new Rect(0, 0, WIDTH, HEIGHT);
            // 将照片画在背景上
            canvas.drawBitmap(cropBitmap, bitmapSrcRect, bitmapDstRect, paint);

            // setColor resets alpha to opaque, so the alpha of 100 out of 255 has to be applied
            // after it; with density 3 the strip spans (30, 1575) to (1050, 1875).
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setAlpha(100);
            // left,top,right,bottom
            canvas.drawRect(padding, HEIGHT - margin - qrCodeSize, WIDTH - padding, HEIGHT - margin, paint);

            // Back to full opacity so the QR code is not drawn translucent.
            paint.setAlpha(255);

            // 画二维码
            Bitmap qrCodeBitmap = QrCodeUtil.createQrCode(entity.getShareUrl(), qrCodeSize, qrCodeSize, null);
            canvas.drawBitmap(qrCodeBitmap, padding, HEIGHT - qrCodeSize - margin, paint);

            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
            textPaint.setTypeface(Typeface.SANS_SERIF);
            textPaint.setTextAlign(Paint.Align.LEFT);
            // 长按识别二维码下载APP
            float startX = padding + qrCodeSize + 10;
            float baseY = HEIGHT - margin - qrCodeSize;
            textPaint.setTextSize(50);
            textPaint.setColor(Color.parseColor("#656060"));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float textHeight = metrics.bottom - metrics.top;
            // The first baseline sits one full line height (font bottom minus top) below the
            // strip's top, so the line's ascent stays inside the strip.
            canvas.drawText("长按识别二维码下载APP", startX, (baseY + textHeight), textPaint);
            // 用户名称
            textPaint.setColor(Color.parseColor("#403E3E"));
            textPaint.setTextSize(70);
            Paint.FontMetrics textHeightPaint = textPaint.getFontMetrics();
            // Each following baseline is the previous one plus the new font size's line height
            // plus 10 px, so the larger name line gets more room.
            float textBaseY = (baseY + textHeight) + (textHeightPaint.bottom - textHeightPaint.top + 10); // 上一个文字基线位置往下平移一行的间距
            canvas.drawText(entity.getUserName(), startX, textBaseY, textPaint);
            // user num
            textPaint.setTextSize(50);
            textPaint.setColor(Color.parseColor("#656060"));
            Paint.FontMetrics userNumPaint = textPaint.getFontMetrics();
            float userNumBaseY = textBaseY + (userNumPaint.bottom - userNumPaint.top + 10); // 上一个文字基线位置往下平移一行的间距
            canvas.drawText(entity.getUserNum(), startX, userNumBaseY, textPaint);

            //        保存
            canvas.save();

            //        恢复
            canvas.restore();

            FileOutputStream outStream = null;
            String filePath = ShareFileUtils.getShareFilePath(entity.getShareBackgroundUrl());
            try {
                // A null path throws NullPointerException, which the catch below does not take, so
                // it leaves the method after finally and skips the recycle step.
                if (filePath != null) {
                    outStream = new FileOutputStream(filePath);
                } else {
                    throw new NullPointerException("分享文件目录生成失败");
                }

                // JPEG at quality 100; alpha is dropped, which is harmless since the canvas is
                // fully covered by the photo.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outStream != null) {
                        outStream.flush();
                        outStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Centre-crops to 9:16 and scales to 1080x1920. For example, 1080x1080 crops to 607x1080 from
     * x = 236. srcBitmap may be recycled, so callers must not use it afterwards.
     */
    public static Bitmap cropToRatio(Bitmap srcBitmap) {
        int width = srcBitmap.getWidth(); // 得到图片的宽，高
        int height = srcBitmap.getHeight();
        // A source wider than 9:16 keeps its height and narrows its width; otherwise it keeps its
        // width and its height is cut. For example, 720x1600 becomes 720x1280 taken from y = 160,
        // with integer division rounding down.
        if ((double) width / height > (double) 9 / 16) {
            width = height * WIDTH / HEIGHT;
        } else {
            height = width * HEIGHT / WIDTH;
        }
        int wx = srcBitmap.getWidth();
        int hy = srcBitmap.getHeight();
        int newx = wx > width ? (wx - width) / 2 : 0;
        int newy = hy > height ? (hy - height) / 2 : 0;
        // createBitmap can return the source itself when the region covers the whole image, which
        // is why the source is recycled only when a new bitmap came back.
        Bitmap cropBitmap = Bitmap.createBitmap(srcBitmap, newx, newy, width, height, null, true);
        if (cropBitmap != srcBitmap) {
            srcBitmap.recycle();
        }
        return Bitmap.createScaledBitmap(cropBitmap, WIDTH, HEIGHT, true);

    }
}

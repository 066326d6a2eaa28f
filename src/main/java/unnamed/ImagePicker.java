/*
 * Opens the PictureSelector gallery with a shared theme and image engine, compression on and GIFs
 * hidden. Depending on the method, results reach either the activity's onActivityResult under the
 * given code or a callback listener.
 */
package unnamed;

import android.app.Activity;

import com.live.jk.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class ImagePicker {

    /**
     * 打开相册
     *
     * @param mimeType  媒体类型
     * @param maxSelect 最大的选择图片数量
     * @param isCamera  是否显示照相机
     */
    public static void openGallery2(Activity context, int mimeType, int maxSelect, boolean isCamera, int resultCode) {
        // Up to maxSelect items of mimeType can be picked; the camera entry appears only when
        // isCamera is true, and the selection arrives in onActivityResult with resultCode as its
        // request code.
        PictureSelector.create(context)
                .openGallery(mimeType)
                .theme(R.style.picture_Sina_style)
                .loadImageEngine(ImageEngineFactory.create())
                .maxSelectNum(maxSelect)
                .isCamera(isCamera)
                .compress(true)
                .isGif(false)
                .forResult(resultCode);
    }

    /* 选择图片 */
    public static void openGalleryWithCallback(Activity context, int mimeType, int maxSelect, OnResultCallbackListener callbackListener) {
        // Single selection mode lets one item be chosen; the camera entry is always shown, and the
        // result goes to callbackListener rather than to onActivityResult.
        PictureSelector.create(context)
                .openGallery(mimeType)
                .theme(R.style.picture_Sina_style)
                .loadImageEngine(ImageEngineFactory.create())
                .maxSelectNum(maxSelect)
                .isCamera(true)
                .isGif(false)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(callbackListener);
    }

    public static void openImageGallery(Activity context, int resultCode) {
        // Images only, one item, camera shown, with the result delivered through onActivityResult
        // under resultCode.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .loadImageEngine(ImageEngineFactory.create())
                .maxSelectNum(1)
                .isCamera(true)
                .isGif(false)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(resultCode);
    }

}

/*
 * Opens a preview when a picture grid item is clicked, choosing the viewer from the clicked
 * media's type. It reads the current media list from the UploadPictureGridAdapter it was built
 * with, so the position it receives indexes into that same list. Video and audio open a single
 * external player on the item's path. Every other type opens a paged image preview over the whole
 * list, starting at the clicked position.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.live.jk.R;
import com.live.jk.mine.entity.MediaHelper;
import com.live.jk.mine.entity.ServerLocalMedia;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureClickListener implements OnPictureItemClickListener {
    private UploadPictureGridAdapter adapter;
    private Activity activity;

    public PictureClickListener(Activity activity, UploadPictureGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position, View v) {
        List<ServerLocalMedia> selectList = adapter.getMediaList();
        // An empty list opens nothing; otherwise position must be a valid index into the list.
        if (selectList.size() > 0) {
            LocalMedia media = selectList.get(position);
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mimeType) {
                case 2:
                    // 预览视频
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_Sina_style) // xml设置主题
                            .externalPictureVideo(media.getPath());
                    break;
                case 3:
                    // 预览音频
                    PictureSelector.create(activity)
                            .externalPictureAudio(media.getPath().startsWith("content://") ? media.getAndroidQToPath() : media.getPath());
                    break;
                default:
                    // 预览图片
                    PictureSelector.create(activity)
                            .themeStyle(R.style.picture_Sina_style) // 设置主题样式
                            .setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            //预览时不提供下载
                            .isNotPreviewDownload(true)
                            //自定义图片加载引擎
                            .loadImageEngine(ImageEngineFactory.create())
                            .openExternalPreview(position, MediaHelper.getLocalMediaList( selectList));
                    break;
            }
        }
    }
}

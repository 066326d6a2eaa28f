/*
 * Turns a tap on a grid cell into a full-screen preview of the adapter's whole media list, opened
 * at the tapped position.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.live.jk.R;
import com.luck.picture.lib.PictureSelector;

/**
 * Opens a preview of the tapped picture of a PictureGridAdapter; PictureClickListener does the
 * same for UploadPictureGridAdapter.
 */
public class ImageItemClickListener implements OnPictureItemClickListener {
    private final Activity activity;
    private final PictureGridAdapter adapter;

    public ImageItemClickListener(Activity activity, PictureGridAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(int position, View v) {
        // With no media there is nothing to preview, so the tap is ignored.
        if (adapter.getMediaList().size() > 0) {
            // The preview opens in portrait with downloading turned off and uses the shared Glide
            // engine; position indexes the list that getMediaList returns.
            PictureSelector.create(activity)
                    .themeStyle(R.style.picture_Sina_style)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .isNotPreviewDownload(true)
                    .loadImageEngine(ImageEngineFactory.create())
                    .openExternalPreview(position, adapter.getMediaList());
        }
    }
}

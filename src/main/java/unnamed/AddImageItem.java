package unnamed;

import android.app.Activity;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * The add cell of a picture grid: opens the gallery for up to maxCount more pictures. The result
 * comes back to the activity under PictureConfig.CHOOSE_REQUEST (188).
 */
public class AddImageItem implements PictureGridAdapter.OnAddClickListener {
    public enum AddType {ADD_TYPE_IMAGE}

    private final Activity activity;
    private final AddType type;
    private final int maxCount;

    public AddImageItem(Activity activity, AddType type, int maxCount) {
        this.activity = activity;
        this.type = type;
        this.maxCount = maxCount;
    }

    @Override
    public void onAddClick() {
        ImagePicker.openGallery2(activity, PictureMimeType.ofImage(), maxCount, true, PictureConfig.CHOOSE_REQUEST);
    }
}

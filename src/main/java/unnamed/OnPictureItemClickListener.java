package unnamed;

import android.view.View;

/**
 * Tap on a media cell of the picture grids.
 */
public interface OnPictureItemClickListener {
    void onItemClick(int position, View v);
}

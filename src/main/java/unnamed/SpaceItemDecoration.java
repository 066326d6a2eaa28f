/*
 * Adds spacing pixels on the left of every RecyclerView item except the one at layout position 0,
 * so gaps appear only between items and never before the first.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;


    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the left side is offset, which suits a horizontal row; a vertical list gets an
        // indent instead of gaps.
        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.left = spacing;

        }

    }
}

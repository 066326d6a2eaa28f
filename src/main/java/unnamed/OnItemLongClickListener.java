package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on a cell of the picture grids.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}

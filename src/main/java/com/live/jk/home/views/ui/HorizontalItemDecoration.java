/*
 * Adds a left offset of space to every item of a RecyclerView except the first, giving a gap
 * between neighbours.
 */
package com.live.jk.home.views.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given width between the items of a horizontal list.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Context context;

    public HorizontalItemDecoration(int space, Context context) {
        this.space = space;
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 and views with no adapter position (-1) get no offset; with space 10 and
        // three items the left offsets are 0, 10 and 10.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}

/*
 * Builds a seven-column grid from FaceManager's shared emoji list, with one cell per emoji
 * followed by a delete cell. An emoji that has a picture becomes an image cell; the others show
 * their code as dark grey text. Taps on emoji cells reach onEmojiClick, and the delete cell
 * reaches onEmojiDelete. FaceManager.loadFaceFiles must have filled the list before the view is
 * created, or the grid holds only the delete cell.
 */
package com.live.jk.baselibrary.tui.face;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The emoji panel under a chat input: one cell per emoji and a delete cell; taps go to the
 * OnEmojiClickListener.
 */
public class FaceFragment extends Fragment {
    /**
     * Null until setListener runs, and every click checks for null, so taps before then do
     * nothing.
     */
    private OnEmojiClickListener listener;

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(getActivity());
        grid.setColumnCount(7);
        // The list is read once at view creation, so the grid does not follow a later
        // loadFaceFiles run.
        for (Emoji emoji : FaceManager.getEmojiList()) {
            View cell;
            if (emoji.getIcon() != null) {
                ImageView image = new ImageView(getActivity());
                image.setImageBitmap(emoji.getIcon());
                cell = image;
            } else {
                TextView text = new TextView(getActivity());
                text.setText(emoji.getFilter());
                text.setTextColor(Color.DKGRAY);
                cell = text;
            }
            // setPadding works in pixels, so cell spacing changes with screen density.
            cell.setPadding(16, 16, 16, 16);
            cell.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onEmojiClick(emoji);
                }
            });
            grid.addView(cell);
        }
        // Added after every emoji, so with FaceManager's eight emoji it becomes the second cell of
        // the second row.
        TextView delete = new TextView(getActivity());
        delete.setText("⌫");
        delete.setGravity(Gravity.CENTER);
        delete.setPadding(16, 16, 16, 16);
        delete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiDelete();
            }
        });
        grid.addView(delete);
        return grid;
    }
}

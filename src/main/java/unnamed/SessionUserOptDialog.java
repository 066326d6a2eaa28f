/*
 * Builds the bottom menu in code, with no layout file: a white vertical column of centred text
 * rows, each added by addItem. A tap on a row first dismisses the dialog and then runs that row's
 * action, which forwards to whatever listener setListener has stored. onStart then stretches the
 * window to full width, anchors it to the bottom and clears the window background.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Bottom menu of a private chat's "more" button: view the other user's profile, block them,
 * report them, or cancel. Each choice closes the menu.
 */
public class SessionUserOptDialog extends DialogFragment {
    private SessionUserOptListener listener;

    public interface SessionUserOptListener {
        void onViewProfile();

        void onBlockUser();

        void onReport();
    }

    public void setListener(SessionUserOptListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        addItem(layout, "查看资料", v -> {
            // The listener is read at click time, so one set after the menu is shown still gets
            // the choice; with no listener set, a tap only closes the menu.
            if (listener != null) listener.onViewProfile();
        });
        addItem(layout, "拉黑", v -> {
            if (listener != null) listener.onBlockUser();
        });
        addItem(layout, "举报", v -> {
            if (listener != null) listener.onReport();
        });
        // Cancel passes a null action, so its row only dismisses.
        addItem(layout, "取消", null);
        return layout;
    }

    private void addItem(LinearLayout layout, String text, View.OnClickListener action) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(14);
        item.setPadding(0, padding, 0, padding);
        item.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.onClick(v);
            }
        });
        layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created, so sizing happens in onStart;
        // the null checks skip it when the fragment has no dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}

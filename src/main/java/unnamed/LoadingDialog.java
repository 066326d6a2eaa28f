/*
 * Builds a dialog whose only content is a progress spinner on a transparent window; the
 * constructor is private, so the builder is the only way to create one.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A spinner over the screen while a request runs; made with LoadingDialog.Builder.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Back presses and outside touches cannot close it, so the caller must dismiss it.
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog build() {
            return new LoadingDialog(context);
        }
    }
}

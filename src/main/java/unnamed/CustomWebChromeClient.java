/*
 * Handles page-level browser events for a WebView: JavaScript prompts become a native list dialog,
 * load progress drives an optional ProgressBar, and page titles feed an optional title TextView
 * and an error callback. The activity and progress bar come from the constructor. The error
 * callback is installed later through setErrorCallback, so until then the title check does
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.live.jk.R;

import java.util.ArrayList;
import java.util.List;

public class CustomWebChromeClient extends WebChromeClient {

    private Activity activity;
    private ProgressBar progressBar;
    private TextView titleView;
    private ErrorCallback errorCallback;

    /**
     * The progress bar may be null; onProgressChanged checks for that before every use.
     */
    public CustomWebChromeClient(Activity context, ProgressBar bar) {
        activity = context;
        progressBar = bar;
    }

    /**
     * Turns a prompt into a pick list: defaultValue holds the comma-separated choices and message
     * becomes the dialog title. Returning true tells the WebView the prompt is handled here, so
     * the page waits until result is confirmed or cancelled. Example: defaultValue "A,,B, " splits
     * to "A", "", "B" and " "; the blanks are dropped, leaving "A" and "B", and tapping "B"
     * confirms "1".
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {

        String[] array = defaultValue.split(",");

        List<String> arrayList = new ArrayList<>();
        for (String item : array) {
            // Empty and whitespace-only pieces are skipped, so the indices reported back count
            // only the items actually shown.
            if (item == null || "".equals(item.trim())) {
                continue;
            }
            arrayList.add(item);
        }

        array = arrayList.toArray(new String[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                .setTitle(message)
                .setItems(array, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The page receives the index of the chosen item as a string, counted in
                        // the filtered list.
                        result.confirm(String.valueOf(which));
                    }
                })
                .setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });

        // Back press or a tap outside the dialog also cancels the result, so closing the dialog
        // without a choice still answers the prompt.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        builder.show();

        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Returning false leaves confirm dialogs to the WebView's default handling.
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // At 100 the bar is hidden; any lower value makes it visible again and moves it, so a new
        // load after a finished one brings the bar back.
        if (progress == 100) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (progressBar != null) {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
            }
        }
        super.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleView != null && title != null) {
            titleView.setText(title);
        }

        // Below API 23 (M) the title is also used as an error signal: a title containing "404",
        // "500" or "Error" triggers errorCallback when one is set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                if (errorCallback != null)
                    errorCallback.onError();
            }
        }
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public interface ErrorCallback {
        void onError();
    }
}

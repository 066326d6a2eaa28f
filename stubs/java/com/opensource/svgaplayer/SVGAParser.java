// Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer not served here: parsing
// completes and calls back, nothing is drawn. Only the members the app calls.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/** Parsing hands every caller an animation without frames, on the main thread. */
public class SVGAParser {
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void decodeFromURL(URL url, final ParseCompletion callback) {
        complete(callback);
    }

    public void decodeFromAssets(String name, final ParseCompletion callback) {
        complete(callback);
    }

    /** The older name of decodeFromURL. */
    @Deprecated
    public void parse(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback);
    }

    /** The older name of decodeFromAssets. */
    @Deprecated
    public void parse(String assetsName, ParseCompletion callback) {
        decodeFromAssets(assetsName, callback);
    }

    private void complete(final ParseCompletion callback) {
        main.post(() -> callback.onComplete(new SVGAVideoEntity()));
    }
}

// Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer not served here: parsing
// completes and calls back, nothing is drawn. Only the members the app calls.
package com.opensource.svgaplayer;

import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

/** Images and texts to put in the named slots of an animation. */
public class SVGADynamicEntity {
    private final Map<String, String> images = new HashMap<>();
    private final Map<String, String> texts = new HashMap<>();

    public void setDynamicImage(String url, String forKey) {
        images.put(forKey, url);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        texts.put(forKey, text);
    }
}

package com.live.jk.baselibrary.tui.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.live.jk.App;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's emoji: codes like "[微笑]" in message text, shown as pictures where the app ships
 * one under assets/emoji/ (file named after the code's word), as the plain code otherwise.
 */
public class FaceManager {
    private static final String[] FACE_NAMES = {"微笑", "大笑", "害羞", "流泪", "生气", "惊讶", "点赞", "爱心"};
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final List<Emoji> emojiList = new ArrayList<>();

    /**
     * Builds the emoji list, with each picture the assets hold.
     */
    public static void loadFaceFiles() {
        emojiList.clear();
        Context context = App.getAppContext();
        for (String name : FACE_NAMES) {
            Emoji emoji = new Emoji();
            emoji.setFilter("[" + name + "]");
            if (context != null) {
                try (InputStream in = context.getAssets().open("emoji/" + name + ".png")) {
                    emoji.setIcon(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    // no picture shipped for this emoji: it shows as its code
                }
            }
            emojiList.add(emoji);
        }
    }

    public static List<Emoji> getEmojiList() {
        return emojiList;
    }

    public static boolean isFaceChar(String faceChar) {
        return findEmoji(faceChar) != null;
    }

    /**
     * Sets text on the view with every known emoji code drawn as its picture. When typing is true
     * the view is an input and the cursor is put back at the end.
     */
    public static void handlerEmojiText(TextView textView, String content, boolean typing) {
        if (content == null) {
            textView.setText(null);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(content);
        Matcher matcher = FACE_PATTERN.matcher(content);
        while (matcher.find()) {
            Emoji emoji = findEmoji(matcher.group());
            if (emoji != null && emoji.getIcon() != null) {
                int size = (int) textView.getTextSize();
                Bitmap bitmap = Bitmap.createScaledBitmap(emoji.getIcon(), size, size, true);
                text.setSpan(new ImageSpan(textView.getContext(), bitmap), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(text);
        if (typing && textView instanceof EditText) {
            ((EditText) textView).setSelection(text.length());
        }
    }

    private static Emoji findEmoji(String filter) {
        for (Emoji emoji : emojiList) {
            if (emoji.getFilter().equals(filter)) {
                return emoji;
            }
        }
        return null;
    }
}

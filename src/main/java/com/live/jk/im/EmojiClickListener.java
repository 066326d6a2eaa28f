/*
 * Connects an emoji panel to an EditText. A click inserts the emoji's filter text at the cursor
 * and re-renders the whole text through FaceManager. A delete removes the bracketed emoji code
 * just before the cursor when FaceManager recognises it, and otherwise removes a single character.
 */
package com.live.jk.im;

import android.text.Editable;
import android.widget.EditText;

import com.live.jk.baselibrary.tui.face.FaceManager;
import com.live.jk.baselibrary.tui.face.Emoji;
import com.live.jk.baselibrary.tui.face.FaceFragment;

public class EmojiClickListener implements FaceFragment.OnEmojiClickListener{

    private EditText editText;

    public EmojiClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onEmojiDelete() {
        int index = editText.getSelectionStart();
        Editable editable = editText.getText();

        // With the cursor at position 0 there is nothing before it, so nothing is deleted.
        if (index <= 0) {
            return;
        }

        boolean isDeleted = false;
        // For example, with "hi[smile]" and the cursor at 9, the scan finds '[' at 2 and tests
        // "[smile]". If that is a face, characters 2 to 9 are removed; otherwise only the ']' is
        // deleted. The scan stops at the first '[' it finds.
        if (editable.charAt(index - 1) == ']') {
            // search back for the opening bracket of an emoji code
            for (int i = index - 2; i >= 0; i--) {
                if (editable.charAt(i) == '[') {
                    CharSequence emoji = editable.subSequence(i, index);
                    if (FaceManager.isFaceChar(emoji.toString())) {
                        editable.delete(i, index);
                        isDeleted = true;
                    }
                    break;
                }
            }
        }

        if (!isDeleted) {
            editable.delete(index - 1, index);
        }

    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        editable.insert(index, emoji.getFilter());
        FaceManager.handlerEmojiText(editText, editable.toString(), true);
    }

    @Override
    public void onCustomFaceClick(int action, Emoji customFace) {

    }
}

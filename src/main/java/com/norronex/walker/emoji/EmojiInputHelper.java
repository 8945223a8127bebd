/*
 * Holds the emoji edit text for the whole process, set by EmotionKeyboard.bindEditText, and
 * creates grid click listeners that write into it. A click on the last cell of an EmojiAdapter
 * sends a delete key press. A click on any other cell inserts that emoji's string at the cursor.
 * Each listener reads the field at click time, so the most recently bound edit text receives the
 * input.
 */
package com.norronex.walker.emoji;

import android.view.KeyEvent;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.emoji.widget.EmojiAppCompatEditText;

public class EmojiInputHelper {
    private static EmojiInputHelper instance = null;

    private EmojiAppCompatEditText editText;

    public static EmojiInputHelper getInstance() {
        if (instance == null) {
            synchronized (EmojiInputHelper.class) {
                if (instance == null) {
                    instance = new EmojiInputHelper();
                }
            }
        }

        return instance;
    }

    void setEditText(EmojiAppCompatEditText editText) {
        this.editText = editText;
    }

    AdapterView.OnItemClickListener createItemClickListener() {
        return (parent, view, position, id) -> {
            Adapter adapter = parent.getAdapter();
            if (adapter instanceof EmojiAdapter) {
                EmojiAdapter emojiAdapter = ((EmojiAdapter) adapter);
                if (position == emojiAdapter.getCount() - 1) {
                    editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    String data = EmojiUtils.getEmojiString(emojiAdapter.getItem(position));
                    int index = editText.getSelectionStart();
                    StringBuilder stringBuilder = new StringBuilder(editText.getText().toString());
                    // With text "ab", the cursor at 1 and a two-char emoji, the result is a, then
                    // the emoji, then b, and the cursor moves to 3, just after the emoji.
                    stringBuilder.insert(index, data);
                    editText.setText(stringBuilder.toString());
                    editText.setSelection(index + data.length());
                }
            }
        };
    }
}

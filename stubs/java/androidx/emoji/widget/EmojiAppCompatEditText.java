// Stand-in for androidx.emoji:emoji-appcompat's androidx.emoji.widget.EmojiAppCompatEditText (served by no
// registry). Its successor androidx.emoji2 needs an emoji font from a font provider that this machine does
// not have; the app's emoji are plain Unicode text, which an AppCompatEditText shows as the system font draws it.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * No emoji helper is attached here, so the key listener and input connection are plain
 * AppCompatEditText ones, unlike the library class, which wraps both for emoji handling.
 */
public class EmojiAppCompatEditText extends AppCompatEditText {
    public EmojiAppCompatEditText(Context context) {
        super(context);
    }

    public EmojiAppCompatEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public EmojiAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

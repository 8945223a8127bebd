/*
 * Converts text between the server's escaped form and its displayable form. escapeUnicode writes
 * each UTF-16 surrogate as a backslash-u escape with four hex digits, and toEmojiText parses such
 * escapes back into chars.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji to and from the server: outgoing text has every character outside the basic plane (the
 * emoji, two UTF-16 units each) written as \\uXXXX escapes; text to show has them turned back.
 */
public class EmojiTextUtils {

    /**
     * Matches a backslash, a u and exactly four hex digits; the captured digits are the UTF-16
     * code unit.
     */
    private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static String escapeUnicode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only surrogate halves are escaped, so an emoji such as U+1F600 (units D83D and DE00)
            // becomes two escapes, while plain BMP text is copied unchanged.
            if (Character.isSurrogate(c)) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The text with its emoji restored, to be shown at the given text size (the emoji are drawn
     * by the view's own font at that size). Null gives "".
     */
    public static CharSequence toEmojiText(String text, float textSize) {
        if (text == null) {
            return "";
        }
        Matcher m = ESCAPE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, String.valueOf((char) Integer.parseInt(m.group(1), 16)));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}

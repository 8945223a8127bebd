/*
 * Finds an emoji image's index in EmojiData and returns the character at that index.
 */
package com.norronex.walker.emoji;

/**
 * Turns an emoji image of EmojiData into the text it stands for.
 */
public class EmojiUtils {

    /**
     * The character of the emoji with this drawable id, or "" for an id that is no emoji.
     */
    public static String getEmojiString(Integer emojiImage) {
        int index = EmojiData.getEmojis().indexOf(emojiImage);
        if (index < 0) {
            return "";
        }
        // Code points above 0xFFFF become a two-char surrogate pair.
        return new String(Character.toChars(EmojiData.EMOJI_CODE_POINTS[index]));
    }
}

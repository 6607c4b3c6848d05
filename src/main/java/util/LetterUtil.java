package util;

import java.util.Locale;

/**
 * The index letter of a (pinyin) text: its first letter upper-cased, or # when it starts with no
 * letter A to Z.
 */
public class LetterUtil {

    public static String firstLetter(String text) {
        String first = text == null || text.isEmpty() ? "" : text.substring(0, 1).toUpperCase(Locale.ROOT);
        return first.matches("[A-Z]") ? first : "#";
    }
}

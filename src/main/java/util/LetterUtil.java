package util;

import java.util.Locale;

/**
 * The index letter of a text: its first character upper-cased if it is A-Z, otherwise "#".
 */
public class LetterUtil {

    public static String firstLetter(String text) {
        if (text == null || text.isEmpty()) return "#";
        String letter = text.substring(0, 1).toUpperCase(Locale.ROOT);
        return letter.matches("[A-Z]") ? letter : "#";
    }
}

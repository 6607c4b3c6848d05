package app.transfer;

/**
 * The letters of the contacts index, A to Z, then # for names that start with no letter.
 */
public class LetterIndex {

    public static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
}

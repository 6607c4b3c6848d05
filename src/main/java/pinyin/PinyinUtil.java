/*
 * Converts text to pinyin one char at a time. Each char goes to pinyin4j with a lower-case,
 * toneless format, and its first reading is appended in the char's place. Readings are joined with
 * no separator.
 */
package pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese characters as lower-case pinyin without tones (pinyin4j); other characters stay as they
 * are.
 */
public class PinyinUtil {

    public static String toPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        // A null text throws here.
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                // A format error only leaves pinyin null, so the char is kept as it is.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // A char with no reading, whether the result is null or empty, is copied unchanged,
            // e.g. "A1" stays "A1"; a char with several readings uses only the first.
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}

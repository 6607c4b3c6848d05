package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A letter of the contacts index and whether it is the selected one.
 */
@Keep
public class MyLetterBean {

    private String letter;
    private boolean select;

    public MyLetterBean(String letter, boolean select) {
        this.letter = letter;
        this.select = select;
    }

    public String getLetter() {
        return letter;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

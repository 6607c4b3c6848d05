package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A tab title and whether it is the selected tab.
 */
@Keep
public class TransferTabBean {

    private String text;
    private boolean selected;

    public TransferTabBean(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package flc.ast.bean;

/**
 * A type tab of the transfer screens: its title and whether it is the chosen one.
 */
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

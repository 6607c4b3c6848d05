package flc.ast.bean;

/**
 * One swatch of a colour list: a "#RRGGBB" string and whether it is the chosen one.
 */
public class MyColorBean {

    private final String color;
    private boolean isSelect;

    public MyColorBean(String color, boolean isSelect) {
        this.color = color;
        this.isSelect = isSelect;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

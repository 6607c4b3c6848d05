package flc.ast.bean;

/**
 * An installed app, known by its package name, and whether it is selected in the list.
 */
public class ApkBean {

    public String pkgName;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

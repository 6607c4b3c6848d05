package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * An installed app, by package name, and whether it is picked.
 */
@Keep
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

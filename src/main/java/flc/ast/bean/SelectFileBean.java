package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A picked or transferred item. type: 1 image, 2 video, 3 audio, 4 app, 5 contact; a contact's
 * phone number and an app's package name are kept in path.
 */
@Keep
public class SelectFileBean {

    private int type;
    private String name;
    private String path;
    private long size;
    private boolean selected;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

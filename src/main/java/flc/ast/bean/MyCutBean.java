/*
 * Holds one crop option: a display name, two image resource ints (selImg and img), a float ratio
 * and a selection flag. The constructor sets every field and plain getters and setters expose
 * them. @Keep stops code shrinking from removing or renaming the class and its members.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

@Keep
public class MyCutBean {

    private int img;
    private float ratio;
    private String name;
    private boolean isSelect;
    private int selImg;

    /**
     * Arguments come in a different order from the fields: name, selImg, img, ratio, isSelect. The
     * two int image arguments sit next to each other, so swapping them still compiles.
     */
    public MyCutBean(String name, int selImg, int img, float ratio, boolean isSelect) {
        this.name = name;
        this.selImg = selImg;
        this.img = img;
        this.ratio = ratio;
        this.isSelect = isSelect;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public float getRatio() {
        return ratio;
    }

    public int getSelImg() {
        return selImg;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setSelImg(int selImg) {
        this.selImg = selImg;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}

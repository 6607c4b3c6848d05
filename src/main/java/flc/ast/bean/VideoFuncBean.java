/*
 * Describes one video-editing function entry: an int code from the FUNC_ constants, an icon
 * resource int and an optional name, stored on top of SelBean.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class VideoFuncBean extends SelBean {

    /**
     * The codes run from 1 to 4. func defaults to FUNC_TAILOR, but both constructors overwrite it.
     */
    public static final int FUNC_TAILOR = 1;
    public static final int FUNC_MUSIC = 2;
    public static final int FUNC_TEXT = 3;
    public static final int FUNC_SPEED = 4;

    //功能
    private int func = FUNC_TAILOR;
    //图标
    private int icon;
    //名称
    private String name;

    /**
     * name stays null here, so getName returns null for entries built this way.
     */
    public VideoFuncBean(int func, int icon) {
        this.func = func;
        this.icon = icon;
    }

    public VideoFuncBean(int func, String name, int icon) {
        this.func = func;
        this.name = name;
        this.icon = icon;
    }

    public int getFunc() {
        return func;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setFunc(int func) {
        this.func = func;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}

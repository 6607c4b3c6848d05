package flc.ast.bean;

/**
 * A bundled music track: its raw resource, name, picture and whether it is the chosen one.
 */
public class MusicBean {

    private final int musicUrl;
    private final String musicName;
    private final int musicImage;
    private boolean selected;

    public MusicBean(int musicUrl, String musicName, int musicImage, boolean selected) {
        this.musicUrl = musicUrl;
        this.musicName = musicName;
        this.musicImage = musicImage;
        this.selected = selected;
    }

    public int getMusicUrl() {
        return musicUrl;
    }

    public String getMusicName() {
        return musicName;
    }

    public int getMusicImage() {
        return musicImage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package album;

/**
 * One picture or video of an album, by path; selected marks the highlighted thumbnail.
 */
public class AlbumItemBean {

    public String path;
    public boolean selected;

    public AlbumItemBean(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }
}

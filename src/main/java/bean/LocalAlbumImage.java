package bean;

/**
 * One picture of the device, by path.
 */
public class LocalAlbumImage {

    public String path;

    public LocalAlbumImage(String path, boolean selected) {
        this.path = path;
    }
}

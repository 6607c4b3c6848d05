package bean;

import java.util.List;

/**
 * The device's pictures of one day (date as yyyy/MM/dd).
 */
public class LocalAlbumGroup {

    public String date;
    public List<LocalAlbumImage> images;

    public LocalAlbumGroup(String date, List<LocalAlbumImage> images, boolean selected) {
        this.date = date;
        this.images = images;
    }
}

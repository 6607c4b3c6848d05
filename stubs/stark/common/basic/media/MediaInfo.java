// Replacement for the maker's media item (not served): a file with its name, size, modification time
// (seconds) and content uri; the MIME type it is given is not kept.
package stark.common.basic.media;

public class MediaInfo {

    private final String path;
    private final String name;
    private final long size;
    private final long dateModified;
    private final String uri;

    public MediaInfo(String path, String name, long size, long dateModified, String uri, String mimeType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.dateModified = dateModified;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getUri() {
        return uri;
    }
}

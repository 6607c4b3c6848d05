// Replacement for the maker's media entry (not served): a file's path, name, size, modification time and content uri.
package stark.common.basic.media;

public class MediaInfo {

    private final String path;
    private final String name;
    private final long size;
    private final long dateModified;
    private final String uri;

    /** dateModified is in whatever unit the caller stores (the storage browser stores seconds). */
    public MediaInfo(String path, String name, long size, long dateModified, String mimeType, String uri) {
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

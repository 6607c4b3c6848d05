/*
 * Holds one row of a document list. Name, path, uri, size and date are fixed at construction, and
 * only the selection flag changes afterwards, through setSelect. Size and date are stored as
 * strings, so ordering rows by them compares text rather than numbers.
 */
package flc.ast.bean;

/**
 * A document row: name, path, content uri, size and date as shown, and whether it is selected.
 */
public class MyDocBean {

    private final String name;
    private final String path;
    private final String uri;
    private final String size;
    private final String date;
    /**
     * The only field that can change after construction.
     */
    private boolean select;

    public MyDocBean(String name, String path, String uri, String size, String date, boolean select) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.date = date;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getSize() {
        return size;
    }

    public String getDate() {
        return date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

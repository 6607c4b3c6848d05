// Replacement for the maker's media picker entity (not served): one picture or video of the device.
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private final String path;
    private final long size;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String path, long size, long duration) {
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    /** Milliseconds; 0 for a picture. */
    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

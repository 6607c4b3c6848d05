// Replacement for the image-edit library's tune ranges (not served): each slider spans min..min+range.
package com.stark.imgedit.model;

public enum ColorTuneRange {
    BRIGHTNESS(0f, 2f),
    SATURATION(0f, 2f),
    CONTRAST(-1f, 2f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}

// Replacement for the bottom track view library's modes (not served): only the clip track's are used.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {

    public enum ClipVideoMode {
        OPERATION
    }

    public enum ClipMode {
        CLIP
    }
}

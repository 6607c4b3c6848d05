// Replacement for the image-edit library's editor state (not served): the main state, no tool open.
package com.stark.imgedit;

public enum EditType {
    MAIN
}

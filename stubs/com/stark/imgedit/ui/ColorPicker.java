// Replacement for the image-edit library's colour picker (not served): the app only creates it.
package com.stark.imgedit.ui;

import android.app.Activity;

public class ColorPicker {

    public ColorPicker(Activity activity, int red, int green, int blue) {
    }
}

// Replacement for the image-edit library's colour picker dialog (not served): holds the start colour.
package com.stark.imgedit.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

public class ColorPicker extends Dialog {

    private final int color;

    public ColorPicker(Activity activity, int red, int green, int blue) {
        super(activity);
        color = Color.rgb(red, green, blue);
    }
}

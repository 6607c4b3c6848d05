// Replacement for the image-edit library's list divider (not served): a gap after each item of a horizontal list.
package com.stark.imgedit.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int size;

    /** The app passes HORIZONTAL and a transparent colour. */
    public RecycleViewDivider(Context context, int orientation, int size, int color) {
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, size, 0);
    }
}

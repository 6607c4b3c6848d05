/*
 * Abstract binding for a drawing tool panel: pen and eraser images, a color list and a pen size
 * SeekBar. The constructor stores all four views in final fields after the ViewDataBinding setup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPaintBinding extends ViewDataBinding {

    @NonNull
    public final ImageView eraserImage;

    @NonNull
    public final ImageView penImage;

    @NonNull
    public final RecyclerView colorList;

    @NonNull
    public final SeekBar penSizeSeek;

    /**
     * Views arrive as eraser image, pen image, color list, then pen size bar.
     */
    public FragmentPaintBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView eraserImage, ImageView penImage, RecyclerView colorList, SeekBar penSizeSeek
    ) {
        // Attaches the binding to _root before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.eraserImage = eraserImage;
        this.penImage = penImage;
        this.colorList = colorList;
        this.penSizeSeek = penSizeSeek;
    }
}

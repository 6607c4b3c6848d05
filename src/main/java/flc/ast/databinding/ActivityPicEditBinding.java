/*
 * Gives the picture editor typed, final references to its layered editing views and controls,
 * filled once by the constructor from views a subclass resolves. The crop, paint, zoomable image
 * and text sticker layers are separate fields, so editor code switches between them by view
 * reference. The five ImageView tool buttons and the save bar are exposed the same way. Nothing is
 * observed or rebound here; ViewDataBinding only receives the component, root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the picture editor: the image with its crop, paint and text layers, the tool bar
 * (llFunc), the tool panel container and the apply/cancel bar (rlEditBar).
 */
public abstract class ActivityPicEditBinding extends ViewDataBinding {

    @NonNull
    public final CropImageView cropPanel;

    @NonNull
    public final CustomPaintView customPaintView;

    @NonNull
    public final FrameLayout flFragmentContainer;

    @NonNull
    public final ImageViewTouch imageViewTouch;

    @NonNull
    public final ImageView ivApply;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final ImageView ivPicAdjust;

    @NonNull
    public final ImageView ivPicCut;

    @NonNull
    public final ImageView ivPicDraw;

    @NonNull
    public final ImageView ivPicEditBack;

    @NonNull
    public final ImageView ivPicText;

    @NonNull
    public final StkLinearLayout llFunc;

    @NonNull
    public final StkRelativeLayout rlEditBar;

    @NonNull
    public final StkRelativeLayout rlPicEditSave;

    @NonNull
    public final TextView tvPicEditSave;

    @NonNull
    public final TextView tvPicEditTitle;

    @NonNull
    public final TextStickerView textStickerPanel;

    /**
     * Arguments are matched by position. Several neighbours share a type, such as the seven
     * ImageView buttons and the two StkRelativeLayout bars, so a reordered call still compiles but
     * stores the wrong view in a field.
     */
    public ActivityPicEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CropImageView cropPanel, CustomPaintView customPaintView, FrameLayout flFragmentContainer, ImageViewTouch imageViewTouch, ImageView ivApply, ImageView ivCancel, ImageView ivPicAdjust, ImageView ivPicCut, ImageView ivPicDraw, ImageView ivPicEditBack, ImageView ivPicText, StkLinearLayout llFunc, StkRelativeLayout rlEditBar, StkRelativeLayout rlPicEditSave, TextView tvPicEditSave, TextView tvPicEditTitle, TextStickerView textStickerPanel
    ) {
        // _localFieldCount is the number of observable fields the superclass tracks for this
        // layout; the views are stored only after it is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.cropPanel = cropPanel;
        this.customPaintView = customPaintView;
        this.flFragmentContainer = flFragmentContainer;
        this.imageViewTouch = imageViewTouch;
        this.ivApply = ivApply;
        this.ivCancel = ivCancel;
        this.ivPicAdjust = ivPicAdjust;
        this.ivPicCut = ivPicCut;
        this.ivPicDraw = ivPicDraw;
        this.ivPicEditBack = ivPicEditBack;
        this.ivPicText = ivPicText;
        this.llFunc = llFunc;
        this.rlEditBar = rlEditBar;
        this.rlPicEditSave = rlPicEditSave;
        this.tvPicEditSave = tvPicEditSave;
        this.tvPicEditTitle = tvPicEditTitle;
        this.textStickerPanel = textStickerPanel;
    }
}

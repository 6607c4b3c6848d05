/*
 * Gives the video editor typed, final references to its player, text sticker overlay, tool buttons
 * and panels, each set once in the constructor. Editor code reads these fields instead of looking
 * views up, while the superclass keeps the root view and the observed-field count passed in. The
 * class holds no state beyond these view references.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

/**
 * Base binding for the video editor layout: the player with the text sticker over it, the four tool entries, and the tool panel with its apply/cancel bar.
 */
public abstract class ActivityVideoEditBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flFragmentContainer;

    @NonNull
    public final ImageView ivApply;

    @NonNull
    public final ImageView ivCancel;

    /**
     * Play control for videoView, kept apart from the four tool entries ivVideoMusic,
     * ivVideoSpeed, ivVideoTailor and ivVideoText.
     */
    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivVideoEditBack;

    @NonNull
    public final ImageView ivVideoMusic;

    @NonNull
    public final ImageView ivVideoSpeed;

    @NonNull
    public final ImageView ivVideoTailor;

    @NonNull
    public final ImageView ivVideoText;

    /**
     * llEditBar, llEditPanel and llFuncBar are all LinearLayout, so only the constructor's
     * argument order tells them apart.
     */
    @NonNull
    public final LinearLayout llEditBar;

    @NonNull
    public final LinearLayout llEditPanel;

    @NonNull
    public final LinearLayout llFuncBar;

    @NonNull
    public final TextStickerView textStickerView;

    @NonNull
    public final TextView tvEditTitle;

    @NonNull
    public final TextView tvVideoEditSave;

    @NonNull
    public final VideoView videoView;

    /**
     * Takes the sixteen views in the alphabetical order of their field names.
     * ActivityVideoEditBindingImpl passes the mapped views in exactly this order, so adding or
     * moving a parameter means updating that call as well.
     */
    public ActivityVideoEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flFragmentContainer, ImageView ivApply, ImageView ivCancel
            , ImageView ivPlay, ImageView ivVideoEditBack, ImageView ivVideoMusic
            , ImageView ivVideoSpeed, ImageView ivVideoTailor, ImageView ivVideoText
            , LinearLayout llEditBar, LinearLayout llEditPanel, LinearLayout llFuncBar
            , TextStickerView textStickerView, TextView tvEditTitle, TextView tvVideoEditSave
            , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flFragmentContainer = flFragmentContainer;
        this.ivApply = ivApply;
        this.ivCancel = ivCancel;
        this.ivPlay = ivPlay;
        this.ivVideoEditBack = ivVideoEditBack;
        this.ivVideoMusic = ivVideoMusic;
        this.ivVideoSpeed = ivVideoSpeed;
        this.ivVideoTailor = ivVideoTailor;
        this.ivVideoText = ivVideoText;
        this.llEditBar = llEditBar;
        this.llEditPanel = llEditPanel;
        this.llFuncBar = llFuncBar;
        this.textStickerView = textStickerView;
        this.tvEditTitle = tvEditTitle;
        this.tvVideoEditSave = tvVideoEditSave;
        this.videoView = videoView;
    }
}

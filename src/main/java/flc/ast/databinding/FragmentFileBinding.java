/*
 * Gives typed access to the file screen's views: two event containers, seven row layouts and a
 * record list. For both the phone and the SD card it also holds a SeekBar plus a size text and a
 * percent text. All sixteen references are final and set in one constructor pass, so a subclass
 * must supply every view when the binding is built.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the file layout: storage usage of the phone and the SD card, and the category
 * entries.
 */
public abstract class FragmentFileBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final StkEvent5Container event5Container;

    /**
     * The seven StkLinearLayout rows appear in the constructor in alphabetical order from llApp to
     * llVideo. A subclass that passes them by position must keep that order, or rows of the same
     * type get swapped silently.
     */
    @NonNull
    public final StkLinearLayout llApp;

    @NonNull
    public final StkLinearLayout llAudio;

    @NonNull
    public final StkLinearLayout llDocument;

    @NonNull
    public final StkLinearLayout llPhoneMemory;

    @NonNull
    public final StkLinearLayout llPicture;

    @NonNull
    public final StkLinearLayout llSdMemory;

    @NonNull
    public final StkLinearLayout llVideo;

    @NonNull
    public final StkRecycleView rvRecordList;

    /**
     * Typed as SeekBar, which extends ProgressBar, so setting progress and max sets its fill
     * level.
     */
    @NonNull
    public final SeekBar pbPhoneMemory;

    @NonNull
    public final SeekBar pbSdMemory;

    /**
     * The four TextViews follow the two SeekBars in the parameter list, phone before SD card and
     * memory before percent, so tvPhoneMemory is the thirteenth view argument.
     */
    @NonNull
    public final TextView tvPhoneMemory;

    @NonNull
    public final TextView tvPhonePercent;

    @NonNull
    public final TextView tvSdMemory;

    @NonNull
    public final TextView tvSdPercent;

    /**
     * The Impl passes views by position, so this parameter order must match its casts.
     */
    public FragmentFileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkEvent1Container event1Container, StkEvent5Container event5Container
            , StkLinearLayout llApp, StkLinearLayout llAudio, StkLinearLayout llDocument
            , StkLinearLayout llPhoneMemory, StkLinearLayout llPicture, StkLinearLayout llSdMemory
            , StkLinearLayout llVideo, StkRecycleView rvRecordList, SeekBar pbPhoneMemory
            , SeekBar pbSdMemory, TextView tvPhoneMemory, TextView tvPhonePercent
            , TextView tvSdMemory, TextView tvSdPercent
    ) {
        // The base is set up first, and the assignments after it only copy references, so their
        // order among themselves does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.llApp = llApp;
        this.llAudio = llAudio;
        this.llDocument = llDocument;
        this.llPhoneMemory = llPhoneMemory;
        this.llPicture = llPicture;
        this.llSdMemory = llSdMemory;
        this.llVideo = llVideo;
        this.rvRecordList = rvRecordList;
        this.pbPhoneMemory = pbPhoneMemory;
        this.pbSdMemory = pbSdMemory;
        this.tvPhoneMemory = tvPhoneMemory;
        this.tvPhonePercent = tvPhonePercent;
        this.tvSdMemory = tvSdMemory;
        this.tvSdPercent = tvSdPercent;
    }
}

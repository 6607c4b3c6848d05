/*
 * Holds the one view the speed screen's binding exposes, the BubbleSeekBar; the subclass finds it
 * in the inflated layout and passes it in, and it is fixed from then on.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.BubbleSeekBar;

/**
 * Base binding for the speed tool: the speed bar.
 */
public abstract class FragmentVideoSpeedBinding extends ViewDataBinding {

    @NonNull
    public final BubbleSeekBar speedSeekBar;

    public FragmentVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BubbleSeekBar speedSeekBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedSeekBar = speedSeekBar;
    }
}

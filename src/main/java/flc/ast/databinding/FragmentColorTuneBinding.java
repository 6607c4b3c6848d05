/*
 * Abstract binding for a color adjustment panel: a RadioGroup of three RadioButton choices and
 * three SeekBar controls for brightness, contrast and saturation. The constructor stores each of
 * the seven views in a final field after the ViewDataBinding setup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentColorTuneBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton brightnessButton;

    @NonNull
    public final RadioButton contrastButton;

    @NonNull
    public final RadioButton saturationButton;

    @NonNull
    public final RadioGroup colorGroup;

    @NonNull
    public final SeekBar brightnessSeek;

    @NonNull
    public final SeekBar contrastSeek;

    @NonNull
    public final SeekBar saturationSeek;

    /**
     * The seven views must be passed in the order of the parameters: the three buttons, the group,
     * then the brightness, contrast and saturation bars.
     */
    public FragmentColorTuneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadioButton brightnessButton, RadioButton contrastButton, RadioButton saturationButton, RadioGroup colorGroup, SeekBar brightnessSeek, SeekBar contrastSeek, SeekBar saturationSeek
    ) {
        // Attaches the binding to _root before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.brightnessButton = brightnessButton;
        this.contrastButton = contrastButton;
        this.saturationButton = saturationButton;
        this.colorGroup = colorGroup;
        this.brightnessSeek = brightnessSeek;
        this.contrastSeek = contrastSeek;
        this.saturationSeek = saturationSeek;
    }
}

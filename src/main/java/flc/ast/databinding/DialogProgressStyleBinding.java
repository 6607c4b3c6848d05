/*
 * Keeps final references to the progress dialog's tips TextView and ProgressBar, stored once after
 * ViewDataBinding receives the root and observed-field count. Dialog code can then update the text
 * and progress directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_progress_style layout: the tips text and the progress bar.
 */
public abstract class DialogProgressStyleBinding extends ViewDataBinding {

    @NonNull
    public final TextView tips;

    @NonNull
    public final ProgressBar progress;

    public DialogProgressStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tips, ProgressBar progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tips = tips;
        this.progress = progress;
    }
}

/*
 * Base binding that keeps four views of its layout (an event container, a recycler list, a
 * StkTextView and a TextView) as final fields. Each is assigned once when the concrete subclass
 * constructs it with views it has already resolved.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityTransferFileBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container eventContainer;

  @NonNull
  public final StkRecycleView fileList;

  @NonNull
  public final StkTextView sendText;

  @NonNull
  public final TextView backText;

  public ActivityTransferFileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container eventContainer, FrameLayout flFragment,
      StkLinearLayout sendLayout, StkRecycleView fileList, StkTextView sendText, TextView backText) {
    // The binding component, root and observed-field count go to the superclass before any field
    // is set; ActivityTransferFileBindingImpl passes 0 as the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = eventContainer;
    this.fileList = fileList;
    this.sendText = sendText;
    this.backText = backText;
  }
}

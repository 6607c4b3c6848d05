/*
 * Base binding that holds seven views of its layout (an event container, two images, two recycler
 * lists and two text views) as final fields. The concrete subclass resolves the views and passes
 * them in, and they are assigned once here and never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityTransferRecordBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container eventContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final StkRecycleView receiveList;

  @NonNull
  public final StkRecycleView sendList;

  @NonNull
  public final TextView receiveText;

  @NonNull
  public final TextView sendText;

  public ActivityTransferRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container eventContainer, FrameLayout flFragment,
      ImageView backImage, ImageView editImage, StkRecycleView receiveList,
      StkRecycleView sendList, TextView receiveText, TextView sendText) {
    // The superclass takes the binding component, root and observed-field count;
    // ActivityTransferRecordBindingImpl passes 0 for the count, so no observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = eventContainer;
    this.backImage = backImage;
    this.editImage = editImage;
    this.receiveList = receiveList;
    this.sendList = sendList;
    this.receiveText = receiveText;
    this.sendText = sendText;
  }
}

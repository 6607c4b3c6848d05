/*
 * Base binding that keeps an event container and two image views of one layout as final fields,
 * each assigned once when a concrete subclass constructs it with views it has already resolved.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityImgRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container eventContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView recordImage;

  public ActivityImgRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEvent1Container eventContainer, ImageView detailInfoImage,
      ImageView backImage, ImageView recordImage, TextView deleteText, TextView shareText) {
    // _localFieldCount sizes the superclass's table of observed fields;
    // ActivityImgRecordDetailBindingImpl passes 0, so nothing is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = eventContainer;
    this.backImage = backImage;
    this.recordImage = recordImage;
  }
}

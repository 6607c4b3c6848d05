/*
 * Holds final references to an image detail screen's views so activity code can use them directly:
 * a container, the back button, the image, and the delete, edit and share actions.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityImgDetailBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvShare;

  public ActivityImgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivBack, ImageView ivImg, TextView tvDelete,
      TextView tvEdit, TextView tvShare) {
    // The superclass receives the root and the observed-field count before any view is stored.
    // Every field is final, so each view is assigned here once and never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvShare = tvShare;
  }
}

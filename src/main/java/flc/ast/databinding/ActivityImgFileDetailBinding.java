/*
 * Abstract binding for an image file detail screen, holding its back and main images and its
 * delete and share texts as final fields set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityImgFileDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImgFileDetailBack;

  @NonNull
  public final ImageView ivImgFileDetailImg;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvShare;

  /**
   * The subclass passes the views in this order: info image, back image, main image, delete text,
   * share text.
   */
  public ActivityImgFileDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImgDetailInfo, ImageView ivImgFileDetailBack,
      ImageView ivImgFileDetailImg, TextView tvDelete, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImgFileDetailBack = ivImgFileDetailBack;
    this.ivImgFileDetailImg = ivImgFileDetailImg;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
  }
}

/*
 * Keeps typed references to the album screen's views: two event containers, two images, the album
 * list and a size text. A subclass hands all six views to the constructor in a fixed order, and
 * the final fields never change afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentAlbumBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final ImageView ivAddAlbum;

  @NonNull
  public final ImageView ivLocalAlbumImg;

  @NonNull
  public final StkRecycleView rvAlbumList;

  @NonNull
  public final TextView tvLocalAlbumSize;

  /**
   * Views are passed by position, so reordering these parameters would swap same-typed views, such
   * as the two ImageViews, without any compile error.
   */
  public FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container, ImageView ivAddAlbum,
      ImageView ivLocalAlbumImg, StkRecycleView rvAlbumList, TextView tvLocalAlbumSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.ivAddAlbum = ivAddAlbum;
    this.ivLocalAlbumImg = ivLocalAlbumImg;
    this.rvAlbumList = rvAlbumList;
    this.tvLocalAlbumSize = tvLocalAlbumSize;
  }
}

/*
 * Base binding that exposes four views of one layout (an event container, an image, a recycler
 * list and a text view) as final fields, assigned once from constructor arguments supplied by the
 * concrete subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityLocalAlbumBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container eventContainer;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final StkRecycleView albumList;

  @NonNull
  public final TextView backText;

  public ActivityLocalAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container eventContainer, ImageView noDataImage, StkRecycleView albumList,
      TextView backText) {
    // The local field count sizes the superclass's observed-field table; the subclass passes 0, so
    // no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = eventContainer;
    this.noDataImage = noDataImage;
    this.albumList = albumList;
    this.backText = backText;
  }
}

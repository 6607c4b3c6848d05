/*
 * Keeps typed references to the music tool's views: a close image, the layout around it, and the
 * music list. A subclass passes all three to the constructor in that order, and the final fields
 * never change afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the music tool: the original-sound toggle and the music list.
 */
public abstract class FragmentVideoMusicBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout closeLayout;

    @NonNull
    public final RecyclerView videoMusicList;

    public FragmentVideoMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeImage, LinearLayout closeLayout, RecyclerView videoMusicList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.closeLayout = closeLayout;
        this.videoMusicList = videoMusicList;
    }
}

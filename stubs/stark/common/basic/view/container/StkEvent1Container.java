// Replacement for the maker's container view (not served): a plain FrameLayout.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkEvent1Container extends FrameLayout {

    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

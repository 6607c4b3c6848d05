package popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window around a content view (mCustomView, or mLayoutId inflated in mActivity), shown
 * beside an anchor view. The caller sets the fields, then createPopupWindow, and places it with
 * the offsets from calculateX / calculateY.
 */
public abstract class BasePopupMenu {

    /** mXGravity: the popup's right edge on the anchor's right edge. */
    public static final int X_ALIGN_RIGHT = 4;
    /** mYGravity: the popup's top under the anchor's bottom. */
    public static final int Y_BELOW = 2;

    public Activity mActivity;
    public View mCustomView;
    public int mLayoutId;
    public boolean mFocusable;
    public PopupWindow mPopupWindow;
    public boolean mApplied;
    public View mAnchorView;
    public int mOffsetX;
    public int mOffsetY;
    public int mXGravity;
    public int mYGravity;
    /** The content's measured size, corrected by PopupLayoutListener once it is laid out. */
    public int mWidth;
    public int mHeight;
    /** True until the content has been laid out on screen and its real size taken. */
    public boolean mNeedLayoutListener;

    public void createPopupWindow() {
        View content = mCustomView != null ? mCustomView : LayoutInflater.from(mActivity).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mFocusable);
        // a background lets a tap outside dismiss the popup
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mWidth = content.getMeasuredWidth();
        mHeight = content.getMeasuredHeight();
        mNeedLayoutListener = true;
    }

    public View getContentView() {
        return mPopupWindow == null ? null : mPopupWindow.getContentView();
    }

    /** The x offset from the anchor's left edge for a popup of the given width. */
    public int calculateX(View anchor, int xGravity, int width, int offsetX) {
        return xGravity == X_ALIGN_RIGHT ? offsetX + anchor.getWidth() - width : offsetX;
    }

    /** The y offset from the anchor's bottom edge for a popup of the given height. */
    public int calculateY(View anchor, int yGravity, int height, int offsetY) {
        return yGravity == Y_BELOW ? offsetY : offsetY - anchor.getHeight() - height;
    }
}

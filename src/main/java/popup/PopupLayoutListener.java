package popup;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Once the popup's content is laid out, takes its real size and moves the shown popup to the
 * offsets computed with it. Runs once.
 */
public class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final BasePopupMenu menu;

    public PopupLayoutListener(BasePopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onGlobalLayout() {
        View content = menu.getContentView();
        content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        menu.mNeedLayoutListener = false;
        menu.mWidth = content.getWidth();
        menu.mHeight = content.getHeight();
        if (menu.mPopupWindow.isShowing() && menu.mAnchorView != null) {
            menu.mPopupWindow.update(menu.mAnchorView,
                    menu.calculateX(menu.mAnchorView, menu.mXGravity, menu.mWidth, menu.mOffsetX),
                    menu.calculateY(menu.mAnchorView, menu.mYGravity, menu.mHeight, menu.mOffsetY), -1, -1);
        }
    }
}

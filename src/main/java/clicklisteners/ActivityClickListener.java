/*
 * Serves as one click listener for several screens and dialogs. Each constructor records the
 * object it receives plus a fixed code from 0 to 7. onClick switches on that code, casts the
 * stored object back to its type and calls that type's static handler with it and the clicked
 * view.
 */
package clicklisteners;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;

import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoFileDetailActivity;
import flc.ast.activity.VideoManageActivity;
import flc.ast.activity.VideoRecordDetailActivity;

import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.minor.StkMinorProtector;
import stark.common.basic.utils.StkPermissionHelper;

public final class ActivityClickListener implements View.OnClickListener {
    // 选择 onClick 中调用哪个目标的处理方法
    public final int targetType;
    /**
     * Held as Object. Its real type is fixed by whichever constructor ran, and the cast in onClick
     * relies on that pairing.
     */
    public final Object target;

    /**
     * Code 7 has no case of its own in onClick and is served by the default branch.
     */
    public ActivityClickListener(PermissionUtils.OnRationaleListener.ShouldRequest permissionTarget) {
        this.targetType = 7;
        this.target = permissionTarget;
    }

    /**
     * A new target needs a new constructor with an unused code and a matching case ahead of
     * default. Reusing a code would make the cast in onClick throw ClassCastException.
     */
    public ActivityClickListener(VideoEditActivity videoEditActivity) {
        this.targetType = 0;
        this.target = videoEditActivity;
    }

    public ActivityClickListener(VideoFileDetailActivity videoFileDetailActivity) {
        this.targetType = 1;
        this.target = videoFileDetailActivity;
    }

    public ActivityClickListener(VideoManageActivity videoManageActivity) {
        this.targetType = 2;
        this.target = videoManageActivity;
    }

    public ActivityClickListener(VideoRecordDetailActivity videoRecordDetailActivity) {
        this.targetType = 3;
        this.target = videoRecordDetailActivity;
    }

    public ActivityClickListener(BaseNoModelWebViewActivity baseNoModelWebViewActivity) {
        this.targetType = 4;
        this.target = baseNoModelWebViewActivity;
    }

    public ActivityClickListener(DefExitAppDialog defExitAppDialog) {
        this.targetType = 5;
        this.target = defExitAppDialog;
    }

    public ActivityClickListener(StkMinorProtector stkMinorProtector) {
        this.targetType = 6;
        this.target = stkMinorProtector;
    }

    @Override
    public final void onClick(View view) {
        // Only the constructors set targetType, so 0 to 7 are the only possible values. Any value
        // not listed falls to default and is cast to ShouldRequest.
        switch (this.targetType) {
            // For example, a listener built from a VideoEditActivity has code 0, so a click calls
            // VideoEditActivity.onBackClick with that activity and the view.
            case 0:
                VideoEditActivity.onBackClick((VideoEditActivity) this.target, view);
                return;
            case 1:
                VideoFileDetailActivity.onBackClick((VideoFileDetailActivity) this.target, view);
                return;
            case 2:
                VideoManageActivity.onBackClick((VideoManageActivity) this.target, view);
                return;
            case 3:
                VideoRecordDetailActivity.onBackClick((VideoRecordDetailActivity) this.target, view);
                return;
            case 4:
                // Codes 4 to 6 call onViewClick rather than onBackClick.
                BaseNoModelWebViewActivity.onViewClick((BaseNoModelWebViewActivity) this.target, view);
                return;
            case 5:
                DefExitAppDialog.onViewClick((DefExitAppDialog) this.target, view);
                return;
            case 6:
                StkMinorProtector.onViewClick((StkMinorProtector) this.target, view);
                return;
            default:
                StkPermissionHelper.onViewClick((PermissionUtils.OnRationaleListener.ShouldRequest) this.target, view);
                return;
        }
    }
}

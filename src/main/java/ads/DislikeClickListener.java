package ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * Shows the ad's dislike dialog when the dislike view is clicked.
 */
public class DislikeClickListener implements View.OnClickListener {
    public final TTAdDislike dislikeDialog;

    public DislikeClickListener(TTAdDislike dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    @Override
    public void onClick(View view) {
        dislikeDialog.showDislikeDialog();
    }
}

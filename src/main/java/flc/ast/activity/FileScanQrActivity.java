/*
 * Scans a file-transfer QR code and, when the base class reports a sender address, shows a
 * receiving-progress dialog on this screen rather than opening another activity. initUI() styles
 * the status bar, blanks the viewfinder label and wires the back button.
 */
package flc.ast.activity;

import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;
import com.tiexiu.susheng.R;

import flc.ast.dialog.ReceiverProgressDialog;

import stark.common.basic.utils.StatusBarUtils;

public class FileScanQrActivity extends BaseReceiveScanQrActivity1 {

    @Override
    public void goFileReceiveActivity(String serverIp) {
        showReceiverDialog(serverIp);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_scan_qr;
    }

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);

        mViewfinderView = findViewById(getViewfinderViewId());
        if (mViewfinderView != null) {
            mViewfinderView.setLabelText("");
        }

        findViewById(R.id.ivFileScanBack).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onScanResultFailure() {
    }


    /**
     * Each call creates a fresh dialog marked as not yet successful, hands it the server IP and
     * attaches an empty listener before showing it.
     */
    private void showReceiverDialog(String serverIp) {
        ReceiverProgressDialog receiverProgressDialog = new ReceiverProgressDialog(FileScanQrActivity.this);
        receiverProgressDialog.hasSuccess = false;
        receiverProgressDialog.serverIp = serverIp;
        receiverProgressDialog.setListener(new ReceiverProgressDialog.ReceiveListener() {
        });
        receiverProgressDialog.show();
    }
}

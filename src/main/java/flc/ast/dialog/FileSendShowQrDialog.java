/*
 * Shows a bottom dialog with the device model, the total size and estimated time of the items
 * queued in TransferableSendManager, and a QR code of this device's IP address for a receiver to
 * scan. initView starts the send manager's server socket, a connectivity receiver that redraws the
 * QR code when the network changes, and a background task that waits on its own port. The first
 * client to reach the send server opens SendProgressDialog; when that finishes, it sets
 * hasGoFileSend and closes this dialog. onStop unregisters the receiver, closes the waiting
 * socket, and clears the queue unless a send completed.
 */
package flc.ast.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.stark.file.transfer.core.TransferableSendManager;
import com.tiexiu.susheng.R;

import flc.ast.databinding.DialogFileSendShowQrBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.king.zxing.util.CodeUtils;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

public class FileSendShowQrDialog extends BaseSmartDialog<DialogFileSendShowQrBinding> {

    /**
     * Created lazily in registerNetReceiver and set back to null in unregisterNetReceiver, so each
     * registration is paired with at most one unregister call.
     */
    private BroadcastReceiver mNetReceiver;
    private ImageView mQrCodeView;
    private ServerSocket mServerSocket;
    /**
     * Reset to false in initView and set true only by the send-complete callback; onStop reads it
     * to decide whether the send manager's queue is kept or cleared.
     */
    boolean hasGoFileSend = false;

    public FileSendShowQrDialog(@NonNull Context context) {
        super(context);
    }

    private void createCheckConnectTask() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Waits for a single incoming connection on the check port
                try {
                    // Blocks the background thread in accept until one client connects or
                    // destroyCheckConnectTask closes the socket; closing makes accept throw, the
                    // catch absorbs it, and onNext still runs.
                    mServerSocket = new ServerSocket(8898);
                    mServerSocket.accept();
                    mServerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
            }
        });
    }

    private void destroyCheckConnectTask() {
        // Closing the socket here is what releases the background thread blocked in accept.
        IOUtil.close(mServerSocket);
    }

    /**
     * Starts from the IPv4 address. A Wi-Fi address beginning with "192" replaces it, and any exception
     * keeps the first value.
     */
    private String getIp() {
        String ip = NetworkUtils.getIPAddress(true);
        try {
            String localAddress = NetworkUtils.getIpAddressByWifi();
            if (!TextUtils.isEmpty(localAddress) && localAddress.startsWith("192")) {
                ip = localAddress;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    private void registerNetReceiver() {
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Redraws the QR code on each connectivity broadcast so it shows the address
                    // of the current network.
                    updateQrView(mQrCodeView);
                }
            };
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(mNetReceiver, intentFilter);
        }
    }

    private void showSendProgressDialog() {
        SendProgressDialog dialog = new SendProgressDialog(getContext());
        dialog.setListener(new SendProgressDialog.SendDoneListener() {
            @Override
            public void onSendComplete() {
                // Set before onBackPressed so the onStop that follows skips
                // TransferableSendManager.clear().
                hasGoFileSend = true;
                onBackPressed();
            }
        });
        dialog.show();
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            getContext().unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    private void updateQrView(ImageView qrCodeView) {
        // 300 dp converted to pixels for the generated QR bitmap.
        int size = SizeUtils.dp2px(300);
        String ip = getIp();
        if (TextUtils.isEmpty(ip)) {
            // A fixed placeholder keeps createQRCode from receiving an empty string when no
            // address is found.
            ip = "invalid_ip";
        }
        Bitmap bitmap = CodeUtils.createQRCode(ip, size);
        qrCodeView.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_file_send_show_qr;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View root) {
        mDataBinding.deviceName.setText(getContext().getString(R.string.my_device_hint) +
                (Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : ""));
        mDataBinding.fileSize.setText(ConvertUtils.byte2FitMemorySize(TransferableSendManager.getInstance().getTransferableTotalSize(), 0));
        // Assumed number of bytes transferred per minute
        double rate = 22.5 * 1024 * 1024;
        // Whole minutes, truncated: 45 MiB gives 2, and any total under 22.5 MiB gives 0, which
        // shows the default text instead.
        long minute = (long) (TransferableSendManager.getInstance().getTransferableTotalSize() / rate);
        if (minute == 0) {
            mDataBinding.estimatedTime.setText(R.string.def_min_text);
        } else {
            mDataBinding.estimatedTime.setText(minute + getContext().getString(R.string.min_text));
        }
        hasGoFileSend = false;
        // mQrCodeView must be assigned before registerNetReceiver, because the receiver's callback
        // draws into it.
        mQrCodeView = mDataBinding.qrCode;
        updateQrView(mQrCodeView);
        registerNetReceiver();
        TransferableSendManager.getInstance().createServerSocket(new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                showSendProgressDialog();//第一次有客户端连接服务端就开启传输进度框
            }
        });
        createCheckConnectTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Without a completed send, the queued items are discarded when the dialog closes.
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        destroyCheckConnectTask();
    }
}

/*
 * Keeps final references to the QR send dialog's three TextViews and one ImageView, so dialog code
 * can fill in the device name, size, estimated time and code image directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_file_send_show_qr layout: the device name, total size, estimated time and the QR code.
 */
public abstract class DialogFileSendShowQrBinding extends ViewDataBinding {

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final TextView estimatedTime;

    @NonNull
    public final ImageView qrCode;

    /**
     * The three TextView parameters share a type, so keep deviceName, fileSize and estimatedTime
     * in this order when passing views.
     */
    public DialogFileSendShowQrBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView deviceName, TextView fileSize, TextView estimatedTime, ImageView qrCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceName = deviceName;
        this.fileSize = fileSize;
        this.estimatedTime = estimatedTime;
        this.qrCode = qrCode;
    }
}

// Replacement for the maker's transfer library (not served): serves the batch of files and contacts on a TCP port.
package com.stark.file.transfer.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.IOUtil;

public class TransferableSendManager {

    public static final int PORT = 8899;
    static final int ITEM_SKIPPED = 0, ITEM_FILE = 1, ITEM_CONTACT = 2;
    private static final String TAG = "TransferableSend";
    private static TransferableSendManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<Transferable> mTransferables = new ArrayList<>();
    private ServerSocket mServerSocket;
    private ISendListener mSendListener;
    private ISendListener1 mSendListener1;

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        void onCompleteCount(int total, int count);
    }

    public interface ISendListener1 {
        void onCompleteItem(Transferable transferable, boolean isSuccess);
    }

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) sInstance = new TransferableSendManager();
        return sInstance;
    }

    public void setTransferables(List<Transferable> transferables) {
        mTransferables = new ArrayList<>(transferables);
    }

    public long getTransferableTotalSize() {
        long total = 0;
        for (Transferable transferable : mTransferables) {
            if (transferable instanceof FileInfo) total += ((FileInfo) transferable).getSize();
        }
        return total;
    }

    public void setSendListener(ISendListener listener) {
        mSendListener = listener;
    }

    public void setSendListener1(ISendListener1 listener) {
        mSendListener1 = listener;
    }

    /** Serves the batch as it is now until clear(); the first receiver is announced. */
    public synchronized void createServerSocket(IServerCallback callback) {
        closeServerSocket();
        List<Transferable> batch = mTransferables;
        try {
            ServerSocket server = new ServerSocket(PORT);
            mServerSocket = server;
            new Thread(() -> serve(server, batch, callback), TAG).start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Drops the batch and stops serving. */
    public synchronized void clear() {
        mTransferables = new ArrayList<>();
        closeServerSocket();
        mServerSocket = null;
    }

    /** Closes the server and waits until its thread has left accept(): only then is the port free again. */
    private void closeServerSocket() {
        IOUtil.close(mServerSocket);
        if (mServerSocket != null) {
            synchronized (mServerSocket) {
            }
        }
    }

    /** Accepts holding the server's lock, which closeServerSocket waits for. */
    private static Socket accept(ServerSocket server) throws IOException {
        synchronized (server) {
            return server.accept();
        }
    }

    private void serve(ServerSocket server, List<Transferable> batch, IServerCallback callback) {
        boolean first = true;
        while (!server.isClosed()) {
            try (Socket socket = accept(server)) {
                if (first) {
                    first = false;
                    mHandler.post(callback::onFirstClientCome);
                }
                send(socket, batch);
            } catch (IOException e) {
                if (!server.isClosed()) e.printStackTrace();
            }
        }
    }

    private void send(Socket socket, List<Transferable> batch) throws IOException {
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        out.writeInt(batch.size());
        for (int i = 0; i < batch.size(); i++) {
            Transferable transferable = batch.get(i);
            boolean success = transferable instanceof FileInfo ? sendFile(out, (FileInfo) transferable)
                    : sendContacts(out, (TfContactInfo) transferable);
            out.flush();
            int count = i + 1;
            mHandler.post(() -> {
                if (mSendListener1 != null) mSendListener1.onCompleteItem(transferable, success);
                if (mSendListener != null) mSendListener.onCompleteCount(batch.size(), count);
            });
        }
    }

    private boolean sendFile(DataOutputStream out, FileInfo info) throws IOException {
        InputStream in;
        try {
            in = open(Utils.getApp(), info.getUriStr());
        } catch (IOException | RuntimeException e) {
            out.writeByte(ITEM_SKIPPED);
            return false;
        }
        try {
            out.writeByte(ITEM_FILE);
            out.writeUTF(info.getFileName() == null ? "" : info.getFileName());
            out.writeUTF(info.getFileType().name());
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.writeInt(n);
                out.write(buffer, 0, n);
            }
            out.writeInt(0);
            return true;
        } finally {
            in.close();
        }
    }

    private boolean sendContacts(DataOutputStream out, TfContactInfo info) throws IOException {
        out.writeByte(ITEM_CONTACT);
        out.writeInt(info.getContactInfoList().size());
        for (ContactInfo contact : info.getContactInfoList()) {
            out.writeUTF(contact.getName() == null ? "" : contact.getName());
            out.writeUTF(contact.getPhone() == null ? "" : contact.getPhone());
        }
        return true;
    }

    /** A uri with a scheme, or else an installed app's package name (its APK). */
    private static InputStream open(Context context, String uriStr) throws IOException {
        Uri uri = Uri.parse(uriStr);
        if (uri.getScheme() != null) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) throw new FileNotFoundException(uriStr);
            return in;
        }
        return new FileInputStream(AppUtils.getAppPath(uriStr));
    }
}

// Replacement for the maker's transfer library (not served): receives a sender's files and contacts.
package com.stark.file.transfer.core;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

public class TransferableReceiveManager {

    private static final String TAG = "TransferableReceive";
    private static TransferableReceiveManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IReceiveListener mListener;

    public interface IReceiveListener {
        void onGetTotalReceiveCount(int total);

        void onCompleteCount(int total, int count);

        void onReceivedTransferable(@NonNull Transferable transferable);
    }

    public static synchronized TransferableReceiveManager getInstance() {
        if (sInstance == null) sInstance = new TransferableReceiveManager();
        return sInstance;
    }

    public void setListener(IReceiveListener listener) {
        mListener = listener;
    }

    /** Receives the sender's batch in the background; a failed connection reports nothing. */
    public void connectSender(String serverIp) {
        new Thread(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(serverIp, TransferableSendManager.PORT), 5000);
                receive(new DataInputStream(new BufferedInputStream(socket.getInputStream())));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, TAG).start();
    }

    private void receive(DataInputStream in) throws IOException {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir("FileTransfer");
        dir.mkdirs();
        int total = in.readInt();
        mHandler.post(() -> mListener.onGetTotalReceiveCount(total));
        for (int count = 1; count <= total; count++) {
            int kind = in.readByte();
            Transferable item = kind == TransferableSendManager.ITEM_FILE ? receiveFile(in, dir)
                    : kind == TransferableSendManager.ITEM_CONTACT ? receiveContacts(in, context) : null;
            int done = count;
            mHandler.post(() -> {
                if (item != null) mListener.onReceivedTransferable(item);
                mListener.onCompleteCount(total, done);
            });
        }
    }

    private FileInfo receiveFile(DataInputStream in, File dir) throws IOException {
        String name = new File(in.readUTF()).getName();
        FileType type = FileType.valueOf(in.readUTF());
        if (type == FileType.APK && !name.endsWith(".apk")) name += ".apk";
        File file = new File(dir, name);
        for (int i = 1; file.exists(); i++) file = new File(dir, "(" + i + ")" + name);
        long size = 0;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.readInt()) > 0; size += n) {
                in.readFully(buffer, 0, n);
                out.write(buffer, 0, n);
            }
        }
        FileInfo info = new FileInfo();
        info.setFileName(file.getName());
        info.setUriStr(Uri.fromFile(file).toString());
        info.setFileType(type);
        info.setSize(size);
        return info;
    }

    private TfContactInfo receiveContacts(DataInputStream in, Context context) throws IOException {
        List<ContactInfo> contacts = new ArrayList<>();
        for (int n = in.readInt(); n > 0; n--) {
            ContactInfo contact = new ContactInfo();
            contact.setName(in.readUTF());
            contact.setPhone(in.readUTF());
            contacts.add(contact);
            addContact(context, contact);
        }
        return new TfContactInfo(contacts);
    }

    private static void addContact(Context context, ContactInfo contact) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName()).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getPhone()).build());
        try {
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package flc.ast.activity;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;
import com.stark.file.transfer.core.TransferableSendManager;
import com.tiexiu.susheng.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.BindException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.transfer.SelectedFileHolder;
import app.transfer.TransferRecordStore;
import flc.ast.TestMedia;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;
import flc.ast.dialog.FileSendShowQrDialog;
import com.king.zxing.util.CodeUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/**
 * Send and receive in one JVM over 127.0.0.1: the sender's QR code (this device's address
 * given as 127.0.0.1) is the picture of the scan screen's camera stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FileTransferTest.LoopbackAddress.class, instrumentedPackages = "com.blankj.utilcode.util")
public class FileTransferTest {

    @Implements(NetworkUtils.class)
    public static class LoopbackAddress {
        @Implementation
        public static String getIPAddress(boolean useIPv4) {
            return "127.0.0.1";
        }
    }

    /** The scan screen, telling when its scan has failed. */
    public static class ScanScreen extends FileScanQrActivity {
        /**
         * Set only by onScanResultFailure, after the base handling has run; the test polls it
         * through TestMedia.await.
         */
        boolean failed;

        @Override
        public void onScanResultFailure() {
            super.onScanResultFailure();
            failed = true;
        }
    }

    /**
     * Time allowed, in milliseconds, for waits that depend on a socket transfer.
     */
    private static final long SOCKET_MILLIS = 20_000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        TransferableSendManager.getInstance().clear();
        SelectedFileHolder.getInstance().selectedFiles.clear();
        System.clearProperty(BaseReceiveScanQrActivity1.CAMERA_IMAGE_PROPERTY);
    }

    @Test
    public void sendsPickedFilesAppAndContactsToTheScanningReceiver() throws Exception {
        // The three files get type codes 1, 2 and 3, and sizes of 100000, 200000 and 300000 bytes
        // of random data seeded by their index.
        String[] names = {"a.jpg", "b.mp4", "c.mp3"};
        byte[][] contents = new byte[3][];
        for (int i = 0; i < 3; i++) {
            contents[i] = new byte[100_000 * (i + 1)];
            new Random(i).nextBytes(contents[i]);
            File file = tmp.newFile(names[i]);
            Files.write(file.toPath(), contents[i]);
            pick(i + 1, names[i], Uri.fromFile(file).toString(), file.length());
        }
        // The app's source file copies the first file's bytes, so the received APK can be checked
        // against contents[0].
        File apk = tmp.newFile("notes.apk");
        Files.write(apk.toPath(), contents[0]);
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.notes";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        // An app entry has type 4 and carries the package name as its path.
        pick(4, "Notes", app.packageName, apk.length());
        String[] people = {"Alice", "Bob", "Carmen"};
        // Three contacts with type 5, each with a number as its path.
        for (String person : people) pick(5, person, person + "-0100", 10);
        RoboCursor phoneBook = new RoboCursor();
        phoneBook.setColumnNames(Arrays.asList(Phone.DISPLAY_NAME, Phone.NUMBER));
        phoneBook.setResults(new Object[][]{{"", "555-0100"}, {"Ann", "555-0101"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Phone.CONTENT_URI, phoneBook);

        ActivityController<TransferFileActivity> sender = Robolectric.buildActivity(TransferFileActivity.class).setup();
        // The send label counts all picks: 3 files + 1 app + 3 contacts = 7.
        sender.get().refreshDataCount(SelectedFileHolder.getInstance());
        TextView send = sender.get().findViewById(R.id.tvSend);
        // The contacts tab lists a contact without a name under # and the next one under its letter;
        // letter taps neither pick a contact nor crash.
        ((RecyclerView) sender.get().findViewById(R.id.rvTransferFileTab)).findViewHolderForAdapterPosition(4).itemView.performClick();
        RecyclerView phoneList = sender.get().findViewById(R.id.rvContactsList);
        // The phone rows load in the background, so the test waits for both, then idles the looper
        // so their view holders are bound.
        TestMedia.await(() -> phoneList.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            TextView letter = phoneList.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvContactsItemLetter);
            // The row without a name comes first under "#", and the next row is under "A".
            assertEquals(i == 0 ? "#" : "A", letter.getText().toString());
            assertEquals(View.VISIBLE, letter.getVisibility());
        }
        RecyclerView letters = sender.get().findViewById(R.id.rvLetterList);
        // Taps the second letter to show that a letter tap leaves the count at 7 and does not
        // throw.
        letters.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Send (7)", send.getText().toString());
        send.performClick();
        Dialog qrDialog = ShadowDialog.getLatestDialog();
        // Before any data moves, the estimate shows the default text.
        assertEquals(sender.get().getString(R.string.def_min_text),
                ((TextView) qrDialog.findViewById(R.id.tvEstimatedTime)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) qrDialog.findViewById(R.id.ivQrCode)).getDrawable()).getBitmap();
        cameraSees(qr);

        // The scan screen reads the saved QR picture and connects to the sender.
        Robolectric.buildActivity(FileScanQrActivity.class).setup();
        // The sender finishes once its send is done; the receiver's contacts record shows that the
        // receive side has finished too.
        TestMedia.await(SOCKET_MILLIS, () -> sender.get().isFinishing() && TransferRecordStore.getReceiveContactsList() != null);

        File dir = sender.get().getExternalFilesDir("FileTransfer");
        for (int i = 0; i < 3; i++) {
            File received = new File(dir, names[i]);
            assertArrayEquals(contents[i], Files.readAllBytes(received.toPath()));
            // Each received record points at the saved copy, and each sent record points at the
            // original temp file.
            assertEquals(received.getPath(), receivedList(i + 1).get(0).getList().get(0).getPath());
            assertEquals(new File(tmp.getRoot(), names[i]).getPath(), sentList(i + 1).get(0).getList().get(0).getPath());
            // Both records keep the name and size the transferred file carries.
            for (SelectFileBean file : Arrays.asList(receivedList(i + 1).get(0).getList().get(0), sentList(i + 1).get(0).getList().get(0))) {
                assertEquals(names[i], file.getName());
                assertEquals(contents[i].length, file.getSize());
            }
        }
        // The app is saved under its picked name with ".apk" added.
        assertArrayEquals(contents[0], Files.readAllBytes(new File(dir, "Notes.apk").toPath()));
        // The sent app record keeps the package name as its path.
        assertEquals("com.example.notes", TransferRecordStore.getTransferAppList().get(0).getList().get(0).getPath());
        // The three contacts arrive once each.
        for (List<TransferRecordBean> contacts : Arrays.asList(
                TransferRecordStore.getTransferContactsList(), TransferRecordStore.getReceiveContactsList())) {
            assertEquals(1, contacts.size());
            assertEquals(3, contacts.get(0).getList().size());
            for (int i = 0; i < 3; i++) {
                assertEquals(people[i], contacts.get(0).getList().get(i).getName());
                assertEquals(people[i] + "-0100", contacts.get(0).getList().get(i).getPath());
            }
        }
        assertEquals(1, TransferRecordStore.getReceiveVideoList().size());
        assertFalse(qrDialog.isShowing());

        // A send after an earlier one: each tap replaces a live server and must leave one listening
        // (taken port) when its QR shows; the old server's close races the new bind, hence many taps.
        sender.destroy();
        // The first file is picked again for a second send to the same receiver directory.
        pick(1, names[0], Uri.fromFile(new File(tmp.getRoot(), names[0])).toString(), contents[0].length);
        ActivityController<TransferFileActivity> again = Robolectric.buildActivity(TransferFileActivity.class).setup();
        for (int n = 0; n < 50; n++) {
            again.get().findViewById(R.id.tvSend).performClick();
            // Opening a server socket on the transfer port must fail with BindException while the
            // sender's server holds the port.
            assertThrows(BindException.class, () -> new ServerSocket(TransferableSendManager.PORT).close());
        }
        Robolectric.buildActivity(FileScanQrActivity.class).setup();
        // The receiver now has two picture records: one from the first send and one from this one.
        TestMedia.await(SOCKET_MILLIS, () -> again.get().isFinishing() && TransferRecordStore.getReceivePicList().size() == 2);
        // A second file with a name that already exists is saved with "(1)" in front instead of
        // replacing the first.
        assertArrayEquals(contents[0], Files.readAllBytes(new File(dir, "(1)" + names[0]).toPath()));
    }

    /** The unreachable scan comes first: a QR dialog closed at once may leave its check port open. */
    @Test
    public void unreachableSenderNothingPickedAndQrDialogClosedBeforeAReceiver() throws Exception {
        // The QR holds only the loopback address, and no sender is listening, so the scan must
        // fail.
        cameraSees(CodeUtils.createQRCode("127.0.0.1", 300));
        ScanScreen scan = Robolectric.buildActivity(ScanScreen.class).setup().get();
        TestMedia.await(SOCKET_MILLIS, () -> scan.failed);
        // A failed scan shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        TransferFileActivity activity = Robolectric.buildActivity(TransferFileActivity.class).setup().get();
        activity.findViewById(R.id.tvSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing picked, send only toasts and opens no QR dialog.
        assertEquals(activity.getString(R.string.no_choose_file_transfer_tips), TestMedia.toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof FileSendShowQrDialog);

        // The file does not exist; only its declared size of 5 bytes is used here.
        pick(1, "a.jpg", "file:///nowhere/a.jpg", 5);
        activity.findViewById(R.id.tvSend).performClick();
        // Send queues the pick at once, so the total is 5 before any receiver connects.
        assertEquals(5, TransferableSendManager.getInstance().getTransferableTotalSize());
        ShadowDialog.getLatestDialog().dismiss();
        // Closing the QR dialog empties the send queue, bringing the total back to 0.
        assertEquals(0, TransferableSendManager.getInstance().getTransferableTotalSize());
    }

    /**
     * Appends an entry to the shared picked-file holder. Type 1 is a picture and 2 a video, and
     * sentList and receivedList map any other type to audio; the tests also use 4 for apps and 5
     * for contacts.
     */
    private static void pick(int type, String name, String path, long size) {
        SelectFileBean bean = new SelectFileBean();
        bean.setType(type);
        bean.setName(name);
        bean.setPath(path);
        bean.setSize(size);
        SelectedFileHolder.getInstance().selectedFiles.add(bean);
    }

    /**
     * Saves the bitmap as a lossless PNG to camera.png and points the scan screen's camera
     * property at it; TemporaryFolder.newFile fails if that file already exists, so each test can
     * call this only once.
     */
    private void cameraSees(Bitmap picture) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        File image = tmp.newFile("camera.png");
        Files.write(image.toPath(), png.toByteArray());
        System.setProperty(BaseReceiveScanQrActivity1.CAMERA_IMAGE_PROPERTY, image.getPath());
    }

    /**
     * Maps a type code to the sent records: 1 pictures, 2 videos, any other audio.
     */
    private static List<TransferRecordBean> sentList(int type) {
        return type == 1 ? TransferRecordStore.getTransferPicList() : type == 2 ? TransferRecordStore.getTransferVideoList()
                : TransferRecordStore.getTransferAudioList();
    }

    /**
     * Same mapping as sentList, for the received records.
     */
    private static List<TransferRecordBean> receivedList(int type) {
        return type == 1 ? TransferRecordStore.getReceivePicList() : type == 2 ? TransferRecordStore.getReceiveVideoList()
                : TransferRecordStore.getReceiveAudioList();
    }

}

/*
 * Robolectric tests drive the phone-memory browser by clicking its list rows, its "more" popup and
 * its dialogs, then check both the adapter's names and the real files under external storage.
 * setUp builds the fixture before the activity starts, so the first listing already sees it: a
 * Docs folder with three visible files plus a dotfile, each with its own modification time, and at
 * the root an Other folder and an extensionless draft file. The helpers read the newest dialog or
 * popup window, so each lookup must come straight after the click that opened it.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.tiexiu.susheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import flc.ast.TestMedia;
import flc.ast.adapter.DocumentsAdapter;
import stark.common.basic.media.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class PhoneMemoryActivityTest {

    private File root;
    private File docs;
    private PhoneMemoryActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() throws IOException {
        Utils.init(RuntimeEnvironment.getApplication());
        root = Environment.getExternalStorageDirectory();
        docs = new File(root, "Docs");
        docs.mkdirs();
        // The times are milliseconds since the epoch and run against the names: c.bin is oldest,
        // then A.txt, then b.txt. With sizes of 4, 2 and 1 bytes, this lets the name, size and
        // time sorts each give a different order.
        write(new File(docs, "b.txt"), "bb", 3_000_000L);
        write(new File(docs, "A.txt"), "aaaa", 2_000_000L);
        write(new File(docs, "c.bin"), "c", 1_000_000L);
        // No asserted listing contains the dotfile, so the browser is expected to leave it out.
        write(new File(docs, ".hidden"), "h", 1_000_000L);
        new File(root, "Other").mkdirs();
        // draft has no extension; the last rename at the root checks that none is added to it.
        write(new File(root, "draft"), "d", 1_000_000L);
        ActivityController<PhoneMemoryActivity> controller = Robolectric.buildActivity(PhoneMemoryActivity.class).setup();
        activity = controller.get();
        rv = activity.findViewById(R.id.rvFile);
    }

    @Test
    public void browsesCreatesCopiesRenamesDeletesAndSorts() throws Exception {
        // The address bar starts at the storage root and follows every folder change.
        assertEquals(root.getPath(), text(R.id.tvMoveAddress));
        clickRow("Docs", R.id.llDocuments);
        assertEquals(docs.getPath(), text(R.id.tvMoveAddress));
        // Name order, with the dotfile absent.
        assertEquals(List.of("A.txt", "b.txt", "c.bin"), sorted(R.id.tvDialogSortName));
        // Size ascending: c.bin 1 byte, b.txt 2 bytes, A.txt 4 bytes.
        assertEquals(List.of("c.bin", "b.txt", "A.txt"), sorted(R.id.tvDialogSortSize));
        // Modification time ascending: 1,000,000, then 2,000,000, then 3,000,000 ms.
        assertEquals(List.of("c.bin", "A.txt", "b.txt"), sorted(R.id.tvDialogSortTime));

        // new folder from the "more" popup
        popup(R.id.tvAddFile);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.etDialogAddName)).setText("New");
        add.findViewById(R.id.tvDialogAddConfirm).performClick();
        // A non-empty name closes the dialog, creates the folder on disk and refreshes the list
        // with no further click.
        assertFalse(add.isShowing());
        assertTrue(new File(docs, "New").isDirectory());
        assertTrue(names().contains("New"));

        // the "more" dialog of a file, then copy it and paste it in the new folder
        Dialog more = more("A.txt");
        assertEquals("A.txt", ((TextView) more.findViewById(R.id.tvDialogMoreName)).getText().toString());
        more.findViewById(R.id.tvDialogMoreCopy).performClick();
        // Copy only remembers the source and shows the paste icon; nothing is written until ivCopy
        // is clicked.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCopy).getVisibility());
        clickRow("New", R.id.llDocuments);
        // The fresh folder is empty, so the no-data image shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivNoData).getVisibility());
        activity.findViewById(R.id.ivCopy).performClick();
        // Paste writes the bytes into the folder being shown, refreshes the list and hides the
        // icon, so one copy is pasted once.
        assertEquals("aaaa", read(new File(docs, "New/A.txt")));
        assertEquals(List.of("A.txt"), names());
        assertEquals(View.GONE, activity.findViewById(R.id.ivCopy).getVisibility());

        // back up one level, rename keeping the extension (a folder has none), info, delete
        activity.findViewById(R.id.ivPhoneMemoryBack).performClick();
        // Below the root, back goes to the parent folder instead of closing the screen.
        assertEquals(docs.getPath(), text(R.id.tvMoveAddress));
        // The typed "notes" gets the old extension appended, giving notes.txt.
        rename("A.txt", "notes");
        assertTrue(new File(docs, "notes.txt").exists());
        assertFalse(new File(docs, "A.txt").exists());
        rename("New", "Pics");
        assertTrue(new File(docs, "Pics").isDirectory());
        more("notes.txt").findViewById(R.id.tvDialogMoreInfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        // The info location is the containing folder with a trailing separator, not the file path.
        assertEquals(docs.getPath() + File.separator, ((TextView) info.findViewById(R.id.tvDialogInfoLocation)).getText().toString());
        more("c.bin").findViewById(R.id.tvDialogMoreDelete).performClick();
        // Deletion completes asynchronously, so the looper is run forward one second and the list
        // is then polled until c.bin has left it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestMedia.await(() -> !names().contains("c.bin"));
        assertFalse(new File(docs, "c.bin").exists());

        // home goes to the root, where a file without an extension keeps none; back at the root leaves the screen
        activity.findViewById(R.id.ivHome).performClick();
        assertEquals(root.getPath(), text(R.id.tvMoveAddress));
        // The renamed Pics folder is inside Docs, so the root has no Pics yet and draft becomes a
        // plain file named Pics.
        rename("draft", "Pics");
        assertTrue(new File(root, "Pics").isFile());
        activity.findViewById(R.id.ivPhoneMemoryBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyNamesSameFolderPasteAndTakenNameChangeNothing() throws Exception {
        clickRow("Docs", R.id.llDocuments);
        popup(R.id.tvAddFile);
        Dialog add = ShadowDialog.getLatestDialog();
        // Confirm with no name typed keeps the dialog open; the looper is idled so the posted
        // toast can be read.
        add.findViewById(R.id.tvDialogAddConfirm).performClick();
        assertTrue(add.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.please_input_video_name), TestMedia.toast());

        more("A.txt").findViewById(R.id.tvDialogMoreRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // An empty rename is refused the same way and stays open until cancel.
        rename.findViewById(R.id.tvDialogRenameConfirm).performClick();
        assertTrue(rename.isShowing());
        rename.findViewById(R.id.tvDialogRenameCancel).performClick();

        // rename onto an existing name leaves both files
        rename("A.txt", "b");
        assertEquals("aaaa", read(new File(docs, "A.txt")));
        assertEquals("bb", read(new File(docs, "b.txt")));

        // paste into the folder that holds the source: nothing is added, the copy stays for another folder
        more("b.txt").findViewById(R.id.tvDialogMoreCopy).performClick();
        activity.findViewById(R.id.ivCopy).performClick();
        // Re-sorting by name still lists three entries: the same-folder paste created no
        // duplicate.
        assertEquals(List.of("A.txt", "b.txt", "c.bin"), sorted(R.id.tvDialogSortName));
        assertEquals("bb", read(new File(docs, "b.txt")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCopy).getVisibility());
    }

    private static void write(File file, String text, long modified) throws IOException {
        try (FileWriter w = new FileWriter(file)) {
            w.write(text);
        }
        // The time is set after the writer is closed, since the write itself would otherwise
        // replace it.
        file.setLastModified(modified);
    }

    private static String read(File file) throws IOException {
        // Decodes with the platform default charset, which is enough for the ASCII fixture text.
        return new String(Files.readAllBytes(file.toPath()));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter's data rather than the views, so sorting and refreshes are checked without
     * binding any row.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (MediaInfo info : ((DocumentsAdapter) rv.getAdapter()).getData()) {
            names.add(info.getName());
        }
        return names;
    }

    private void clickRow(String name, int viewId) {
        // indexOf gives -1 for a missing name; the holder lookup then returns null and the click
        // throws.
        int position = names().indexOf(name);
        // A holder exists only for a row that has been laid out, so the list is measured and laid
        // out at 1080x1920 first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    private void popup(int itemId) {
        activity.findViewById(R.id.ivMore).performClick();
        // The popup opened by ivMore is found as the application's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(itemId).performClick();
    }

    private List<String> sorted(int sortId) {
        popup(R.id.tvSort);
        // The sort choice sits in a dialog opened from the popup; the new order is read straight
        // from the adapter.
        ShadowDialog.getLatestDialog().findViewById(sortId).performClick();
        return names();
    }

    private Dialog more(String name) {
        // The details icon of a row, not the row itself, opens that row's "more" dialog.
        clickRow(name, R.id.ivDocumentsDetails);
        return ShadowDialog.getLatestDialog();
    }

    private void rename(String name, String newName) {
        more(name).findViewById(R.id.tvDialogMoreRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etDialogRename)).setText(newName);
        // Only confirms; each caller checks the outcome, which may be a refusal.
        rename.findViewById(R.id.tvDialogRenameConfirm).performClick();
    }
}

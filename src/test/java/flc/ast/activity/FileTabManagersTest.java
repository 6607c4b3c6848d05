/*
 * Robolectric tests that drive the File tab's manager screens for pictures, videos, audio,
 * documents and installed apps against media rows registered through TestMedia. setUp grants the
 * image, video and storage permissions, gives the shadow environment an external directory and
 * empties FileProvider's static path cache. Each test writes files with addMedia, starts a screen
 * and waits for its list adapter to fill. It then drives edit mode, selection and delete through
 * view clicks and the adapter's click listener. It checks both the adapter's item count and the
 * provider's row count. Deletes are awaited through afterDeleteDelay, which moves the main looper
 * past the delay before waiting on the background work.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.tiexiu.susheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import flc.ast.TestMedia;
import flc.ast.adapter.AppAdapter;

/** The File tab's managers of pictures, videos, audio, documents and apps. */
@RunWith(RobolectricTestRunner.class)
public class FileTabManagersTest {

    /**
     * The Robolectric application, used by the helpers for the content resolver, string resources
     * and the shadow record of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestMedia.install();
        // The audio permission is left out here, so the audio test can deny it first and grant it
        // later.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Gives Environment.getExternalStorageDirectory a directory, so addMedia has somewhere to
        // write its files.
        ShadowEnvironment.addExternalDir("sdcard");
        // The field is private and static, so reflection opens it, and clearing the map makes the
        // next FileProvider URI be built against this test's directories.
        Field pathCache = FileProvider.class.getDeclaredField("sCache");  // kept across tests, with old temp dirs
        pathCache.setAccessible(true);
        ((Map<?, ?>) pathCache.get(null)).clear();
    }

    /**
     * Writes 2048 zero bytes to a file of that name in the external storage root, registers it
     * with TestMedia under the given collection and MIME type, and returns its path for the tests
     * to compare against what the screens show.
     */
    private String addMedia(Uri collection, String name, String mime) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        TestMedia.add(collection, file, mime);
        return file.getPath();
    }

    /**
     * Queries with no projection, selection or sort order, so the count covers every row the
     * collection holds; try-with-resources closes the cursor.
     */
    private int count(Uri collection) {
        try (Cursor c = app.getContentResolver().query(collection, null, null, null, null)) {
            return c.getCount();
        }
    }

    /** Runs a delete: the one-second dialog delay, then the background work. */
    private static void afterDeleteDelay(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestMedia.await(done);
    }

    /**
     * Throws ClassCastException if the RecyclerView's adapter is not a BaseQuickAdapter.
     */
    private static BaseQuickAdapter<?, ?> adapter(Activity activity, int rvId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(rvId)).getAdapter();
    }

    /**
     * Calls the adapter's item click listener directly, with the RecyclerView as the clicked view,
     * so the screen's handler runs without needing laid-out children; position is an adapter
     * position.
     */
    private static void tap(Activity activity, int rvId, int position) {
        BaseQuickAdapter<?, ?> adapter = adapter(activity, rvId);
        adapter.getOnItemClickListener().onItemClick(adapter, activity.findViewById(rvId), position);
    }

    /**
     * Reports which drawable resource the select-all icon was last created from, so tests can tell
     * the all-selected icon from the not-all icon.
     */
    private static int selectAllIcon(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.ivSelectAll)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pictures_editSelectDelete_andDetailSharesAndDeletesFile() throws Exception {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The path of a.jpg is kept because that file is the one left at the end and shown on the
        // detail screen.
        String path = addMedia(images, "a.jpg", "image/jpeg");
        addMedia(images, "b.jpg", "image/jpeg");
        addMedia(images, "c.jpg", "image/jpeg");
        addMedia(images, "d.jpg", "image/jpeg");
        PicManageActivity activity = Robolectric.buildActivity(PicManageActivity.class).setup().get();
        // The list loads in the background, so the test polls until all four rows are in the
        // adapter.
        TestMedia.await(() -> adapter(activity, R.id.rvPicList).getItemCount() == 4);

        activity.findViewById(R.id.ivPicManageEdit).performClick();
        activity.findViewById(R.id.tvDelete).performClick();  // nothing selected: nothing happens
        // Two seconds is past the delete delay, so any delayed delete would have run by the count
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4, count(images));

        activity.findViewById(R.id.llSelectAll).performClick();
        assertEquals(R.drawable.aquanxuan, selectAllIcon(activity));
        // Edit mode is on, so this tap toggles the row's check instead of opening it.
        tap(activity, R.id.rvPicList, 0);  // unselects one
        assertEquals(R.drawable.aweiquanx, selectAllIcon(activity));
        // After select-all and the untap of row 0, rows 1 to 3 are checked; this tap unchecks row
        // 1, so rows 2 and 3 are deleted and 4 - 2 = 2 rows remain.
        tap(activity, R.id.rvPicList, 1);
        activity.findViewById(R.id.tvDelete).performClick();
        afterDeleteDelay(() -> count(images) == 2 && adapter(activity, R.id.rvPicList).getItemCount() == 2);
        assertEquals(app.getString(R.string.delete_suc), TestMedia.toast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivPicManageEdit).getVisibility());  // a second delete
        activity.findViewById(R.id.ivPicManageEdit).performClick();
        // The edit icon showing again means edit mode ended, so it is entered anew and one of the
        // two rows is picked, leaving 1.
        tap(activity, R.id.rvPicList, 1);
        activity.findViewById(R.id.tvDelete).performClick();
        afterDeleteDelay(() -> count(images) == 1 && adapter(activity, R.id.rvPicList).getItemCount() == 1);

        tap(activity, R.id.rvPicList, 0);  // outside edit mode: the detail screen
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgFileDetailActivity.class.getName(), started.getComponent().getClassName());
        // The detail screen's image path travels in a static field, which the list screen sets
        // before starting it.
        assertEquals(path, ImgFileDetailActivity.imgPath);

        ImgFileDetailActivity detail = Robolectric.buildActivity(ImgFileDetailActivity.class, started).setup().get();
        detail.findViewById(R.id.tvShare).performClick();
        // The started intent wraps the real share intent in EXTRA_INTENT, so the send intent is
        // taken out of it.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is a content URI under the app's FileProvider authority, not a file
        // URI.
        assertEquals("com.tiexiu.susheng.fileprovider",
                ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        detail.findViewById(R.id.tvDelete).performClick();
        // The detail screen finishes after its delete, and the file is then gone from disk.
        afterDeleteDelay(detail::isFinishing);
        assertFalse(new File(path).exists());
    }

    @Test
    public void videos_deleteAllShowsEmpty_backLeavesEditMode_andDetailPlays() throws Exception {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String path = addMedia(videos, "a.mp4", "video/mp4");
        addMedia(videos, "b.mp4", "video/mp4");
        VideoManageActivity activity = Robolectric.buildActivity(VideoManageActivity.class).setup().get();
        TestMedia.await(() -> adapter(activity, R.id.rvVideo).getItemCount() == 2);

        // Outside edit mode a tap opens the video detail screen.
        tap(activity, R.id.rvVideo, 0);
        assertEquals(VideoFileDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No intent is passed here, yet the VideoView path must equal row 0's file, so the detail
        // screen gets its path without the intent.
        VideoFileDetailActivity detail = Robolectric.buildActivity(VideoFileDetailActivity.class).setup().get();
        assertEquals(path, shadowOf((VideoView) detail.findViewById(R.id.videoView)).getVideoPath());
        // Play has no assertion; the test only requires that it does not throw.
        detail.findViewById(R.id.ivPlayStart).performClick();
        detail.findViewById(R.id.tvShare).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(detail).getNextStartedActivity()
                .<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        // The back button finishes the detail screen.
        detail.findViewById(R.id.ivVideoFileDetailBack).performClick();
        assertTrue(detail.isFinishing());

        activity.findViewById(R.id.ivVideoManageEdit).performClick();
        activity.findViewById(R.id.ivVideoManageBack).performClick();  // back leaves edit mode only
        assertEquals(View.GONE, activity.findViewById(R.id.llEditBar).getVisibility());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ivVideoManageEdit).performClick();
        tap(activity, R.id.rvVideo, 0);
        tap(activity, R.id.rvVideo, 1);  // both picked by hand: all selected
        assertEquals(R.drawable.aquanxuan, selectAllIcon(activity));
        activity.findViewById(R.id.tvDelete).performClick();
        // Deleting every row swaps the list for the empty view, so the test waits on llEmpty
        // becoming visible.
        afterDeleteDelay(() -> activity.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, count(videos));
        assertEquals(View.GONE, activity.findViewById(R.id.rvVideo).getVisibility());
    }

    @Test
    public void picturesAndVideos_checkedItemOutlivesLeavingTheAppAndIsTheOneDeleted() throws Exception {
        // The same check runs on both screens, one after the other, in one test.
        checkedItemOutlivesLeavingTheApp(PicManageActivity.class, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg",
                R.id.rvPicList, R.id.ivPicManageEdit);
        checkedItemOutlivesLeavingTheApp(VideoManageActivity.class, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4",
                R.id.rvVideo, R.id.ivVideoManageEdit);
    }

    private void checkedItemOutlivesLeavingTheApp(Class<? extends Activity> screen, Uri collection, String mime,
                                                  int rvId, int editId) throws Exception {
        // substring(6) drops the "image/" or "video/" prefix, so "video/mp4" gives the name
        // x1.mp4.
        addMedia(collection, "x1." + mime.substring(6), mime);
        addMedia(collection, "x2." + mime.substring(6), mime);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Activity activity = controller.get();
        TestMedia.await(() -> adapter(activity, rvId).getItemCount() == 2);
        activity.findViewById(editId).performClick();
        tap(activity, rvId, 0);
        // The checked row's path is kept, to show later that this exact file was the one deleted.
        String checked = ((SelectMediaEntity) adapter(activity, rvId).getItem(0)).getPath();
        // Takes the screen through pause, stop, restart, start and resume, as when the user leaves
        // the app and returns.
        controller.pause().stop().restart().start().resume();
        Thread.sleep(300);  // a reload, if any, comes back
        // Runs whatever the reload posted to the main thread before the check flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSimpleName() + " still shows the checked item", ((SelectMediaEntity) adapter(activity, rvId).getItem(0)).isChecked());
        activity.findViewById(R.id.tvDelete).performClick();
        afterDeleteDelay(() -> count(collection) == 1 && adapter(activity, rvId).getItemCount() == 1);
        // The row left over is not the checked one, so the delete removed exactly the item checked
        // before the screen was left.
        assertFalse(checked.equals(((SelectMediaEntity) adapter(activity, rvId).getItem(0)).getPath()));
    }

    @Test
    public void audio_permissionDeniedToasts_grantedListsAndDeletes() throws Exception {
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        addMedia(audio, "a.mp3", "audio/mpeg");
        addMedia(audio, "b.mp3", "audio/mpeg");
        // READ_MEDIA_AUDIO was not granted in setUp, so this screen asks for it.
        AudioManageActivity denied = Robolectric.buildActivity(AudioManageActivity.class).setup().get();
        // The denial is given with the request code of the screen's own last request, so it
        // reaches the screen's permission handling.
        denied.onRequestPermissionsResult(shadowOf(denied).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_MEDIA_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.no_permission), TestMedia.toast());
        assertEquals(0, adapter(denied, R.id.rvAudioList).getItemCount());
        // Once denied, the description comes first: "Cancel" asks nothing, "OK" asks again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, true);
        // Each pass builds a fresh screen: the first presses Cancel, the second presses OK.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            AudioManageActivity again = Robolectric.buildActivity(AudioManageActivity.class).setup().get();
            AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.get_music_permission), shadowOf(rationale).getMessage().toString());
            rationale.getButton(button).performClick();
            assertFalse(rationale.isShowing());
            // A permission request is recorded only after OK.
            assertEquals(button == AlertDialog.BUTTON_POSITIVE, shadowOf(again).getLastRequestedPermission() != null);
        }
        // The rationale flag is cleared so the later screen takes the grant path without a dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, false);

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        AudioManageActivity activity = Robolectric.buildActivity(AudioManageActivity.class).setup().get();
        // With the permission granted, both audio rows load.
        TestMedia.await(() -> adapter(activity, R.id.rvAudioList).getItemCount() == 2);
        activity.findViewById(R.id.ivAudioManageEdit).performClick();
        tap(activity, R.id.rvAudioList, 0);
        activity.findViewById(R.id.tvDelete).performClick();
        afterDeleteDelay(() -> adapter(activity, R.id.rvAudioList).getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivAudioManageEdit).getVisibility());  // a second delete
        activity.findViewById(R.id.ivAudioManageEdit).performClick();
        // Select-all takes the one remaining row, so the second delete leaves the list empty and
        // the provider count at 0.
        activity.findViewById(R.id.llSelectAll).performClick();
        activity.findViewById(R.id.tvDelete).performClick();
        afterDeleteDelay(() -> adapter(activity, R.id.rvAudioList).getItemCount() == 0);
        assertEquals(0, count(audio));
    }

    @Test
    public void documents_listedByMimeType_tapOpensViewer_deleteSelected() throws Exception {
        // Documents are read from the general files collection, which holds all four rows.
        Uri files = MediaStore.Files.getContentUri("external");
        addMedia(files, "report.pdf", "application/pdf");
        addMedia(files, "notes.txt", "text/plain");
        addMedia(files, "photo.png", "image/png");
        addMedia(files, "README", "text/plain");  // a name without an extension
        DocManageActivity activity = Robolectric.buildActivity(DocManageActivity.class).setup().get();
        // Three rows list: the PDF, the text file and the text file without an extension; the PNG
        // is not listed, though it is in the same collection.
        TestMedia.await(() -> adapter(activity, R.id.rvDocList).getItemCount() == 3);

        // Outside edit mode a tap opens a viewer with a FileProvider content URI and a MIME type.
        tap(activity, R.id.rvDocList, 0);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.tiexiu.susheng.fileprovider", view.getData().getAuthority());
        assertNotNull(view.getType());

        activity.findViewById(R.id.ivDocManageEdit).performClick();
        tap(activity, R.id.rvDocList, 1);
        activity.findViewById(R.id.tvDelete).performClick();
        afterDeleteDelay(() -> adapter(activity, R.id.rvDocList).getItemCount() == 2);
        // One of the three listed files is deleted, so 4 rows become 3.
        assertEquals(3, count(files));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivDocManageEdit).getVisibility());  // a second delete
        activity.findViewById(R.id.ivDocManageEdit).performClick();
        tap(activity, R.id.rvDocList, 0);
        tap(activity, R.id.rvDocList, 1);
        activity.findViewById(R.id.tvDelete).performClick();
        afterDeleteDelay(() -> activity.findViewById(R.id.ivDocManageNoData).getVisibility() == View.VISIBLE);
        // The other two listed files go too, leaving only the PNG that was never listed, so 3 rows
        // become 1.
        assertEquals(1, count(files));
    }

    @Test
    public void apps_nonSystemListed_tapOpensDetails_editSelectsOneAndUninstalls() throws Exception {
        for (String pkg : new String[]{"com.example.one", "com.example.two", "com.example.sys"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // Only the package ending in "sys" gets FLAG_SYSTEM; the other two are plain apps.
            info.applicationInfo.flags = pkg.endsWith("sys") ? ApplicationInfo.FLAG_SYSTEM : 0;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ApkManageActivity activity = Robolectric.buildActivity(ApkManageActivity.class).setup().get();
        AppAdapter adapter = (AppAdapter) adapter(activity, R.id.rvApkList);
        // Other installed packages may be listed too, so the test waits for any rows and then
        // finds its app by name rather than by position.
        TestMedia.await(() -> adapter.getItemCount() > 0);
        int one = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The system package never appears in the list.
            assertFalse(adapter.getItem(i).pkgName.equals("com.example.sys"));
            if (adapter.getItem(i).pkgName.equals("com.example.one")) one = i;
        }
        assertTrue(one >= 0);

        tap(activity, R.id.rvApkList, one);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // Outside edit mode a tap opens the system app-details settings for that package.
        assertEquals("package:com.example.one", details.getDataString());

        activity.findViewById(R.id.ivApkManageEdit).performClick();
        tap(activity, R.id.rvApkList, one);
        activity.findViewById(R.id.tvDelete).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // In edit mode, delete starts the system uninstall for the checked package.
        assertEquals("package:com.example.one", uninstall.getDataString());

        // The last app uninstalled, back reloads a shorter list; a new pick there must not crash.
        int last = adapter.getItemCount() - 1;
        // Picks the last row before its package goes away.
        tap(activity, R.id.rvApkList, last);
        // Removes the package from the package manager, as if the uninstall had finished.
        shadowOf(app.getPackageManager()).deletePackage(adapter.getItem(last).pkgName);
        activity.findViewById(R.id.ivApkManageBack).performClick();
        // Back reloads the list, which is now one row shorter.
        TestMedia.await(() -> adapter.getItemCount() == last);
        activity.findViewById(R.id.ivApkManageEdit).performClick();
        tap(activity, R.id.rvApkList, 0);
        activity.findViewById(R.id.tvDelete).performClick();
        // The delete targets the newly picked row 0, so the earlier pick of a row that is now out
        // of range is not used.
        assertEquals("package:" + adapter.getItem(0).pkgName, shadowOf(app).getNextStartedActivity().getDataString());
    }
}

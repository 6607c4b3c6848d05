/*
 * Drives the Album tab of the home screen under Robolectric and checks both its views and the
 * albums saved in TransferRecordStore. Each test builds pictures in a temporary folder, passes
 * them to TestMedia.serve, opens HomeActivity through StartApp and taps the album tab. Screens the
 * tab launches are reached by taking the next intent the shadow activity recorded and opening it,
 * so the path from home to album detail to item detail runs on the app's own intents. The store is
 * wiped before each test.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tiexiu.susheng.R;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import album.AlbumItemBean;
import app.transfer.TransferRecordStore;
import flc.ast.StartApp;
import flc.ast.TestMedia;
import flc.ast.activity.AlbumDetailActivity;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.PlayActivity;
import flc.ast.bean.MyAlbumBean;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * The Album tab in HomeActivity, and the screens it opens, started from the intents it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumFragmentTest {

    /**
     * Picture files live in a folder JUnit creates for each test and deletes after it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by albumTab, so they stay null in a test until it has been called.
     */
    private File a, b;

    @Before
    public void clearAlbums() {
        // The store's preferences are static and outlive one test.
        TransferRecordStore.prefs.preferences.edit().clear().commit();
    }

    /**
     * The pictures are created and served before HomeActivity starts. The main looper is idled
     * after the tab click so that work the click posted has run before the caller reads any view.
     */
    private Activity albumTab() throws Exception {
        a = TestMedia.picture(tmp.getRoot(), "a.png", 1000);
        b = TestMedia.picture(tmp.getRoot(), "b.png", 2000);
        TestMedia.serve(a, b);
        Activity home = StartApp.open(new Intent().setClassName("com.tiexiu.susheng", "flc.ast.HomeActivity"));
        home.findViewById(R.id.tvHomeAlbum).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Takes the next launch the activity recorded and removes it, so a second call sees a later
     * launch; with none pending, getComponent on the null result throws.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheLocalCoverAndOpensTheLocalAlbum() throws Exception {
        Activity home = albumTab();
        TextView size = home.findViewById(R.id.tvLocalAlbumSize);
        // The size label is filled in later, so the test waits for any text before it compares.
        TestMedia.await(() -> size.length() > 0);
        // The expected label counts both served pictures and sums their byte lengths, formatted by
        // ConvertUtils to two decimals.
        assertEquals(home.getString(R.string.album_size, 2, ConvertUtils.byte2FitMemorySize(a.length() + b.length(), 2)), size.getText().toString());
        home.findViewById(R.id.ivLocalAlbumImg).performClick();
        assertEquals("flc.ast.activity.LocalAlbumActivity", started(home));
    }

    @Test
    public void newAlbumNeedsANameAndFilesThenIsSavedAndListed() throws Exception {
        Activity home = albumTab();
        home.findViewById(R.id.ivAddAlbum).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View done = dialog.findViewById(R.id.tvDialogAddAlbumRight);
        done.performClick();
        // Done with an empty name must be refused with a toast, and no album is stored.
        TestMedia.await(() -> TestMedia.toast() != null);
        assertEquals(home.getString(R.string.please_input_album_name), TestMedia.toast());
        ((EditText) dialog.findViewById(R.id.etDialogAddAlbumText)).setText("Trip");
        done.performClick();
        // With a name but no files, a second toast is shown, and the store still has no album list
        // at all: null, not an empty list.
        TestMedia.await(() -> home.getString(R.string.please_import_file).equals(TestMedia.toast()));
        assertNull(TransferRecordStore.getAlbumList());

        RecyclerView tiles = dialog.findViewById(R.id.rvDialogAddAlbumList);
        // Before any file is picked the dialog's grid holds one tile, and clicking it asks
        // FileSelectActivity for a result.
        TestMedia.await(() -> tiles.getChildCount() == 1);
        tiles.getChildAt(0).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("flc.ast.activity.FileSelectActivity", pick.getComponent().getClassName());
        // Hands both paths back, in order, under the ListPath extra as a successful result.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("ListPath", new ArrayList<>(Arrays.asList(a.getPath(), b.getPath()))));
        done.performClick();
        // Moves the main looper clock on by 500 ms, so work posted with a delay after Done also
        // runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        List<MyAlbumBean> albums = TransferRecordStore.getAlbumList();
        assertEquals(1, albums.size());
        assertEquals("Trip", albums.get(0).getName());
        // The album keeps the picked order, so a comes first.
        AlbumItemBean first = albums.get(0).getList().get(0);
        assertEquals(a.getPath(), first.path);
        // Once an album exists the tab's list is shown with exactly one row.
        RecyclerView list = home.findViewById(R.id.rvAlbumList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void detailKeepsBannerAndStripInStepAndDeletingTheLastItemDropsTheAlbum() throws Exception {
        File c = TestMedia.picture(tmp.getRoot(), "c.png", 3000);
        File v = tmp.newFile("v.mp4"), d = tmp.newFile("d.png");
        // Seeds one album before the tab opens, with items in order c, v, d. v and d are empty
        // files, and v's .mp4 name makes it the video.
        TransferRecordStore.saveAlbumList(new ArrayList<>(Arrays.asList(new MyAlbumBean("2024-03-01 12:00:00", "Trip",
                new ArrayList<>(Arrays.asList(new AlbumItemBean(c.getPath(), false), new AlbumItemBean(v.getPath(), false),
                        new AlbumItemBean(d.getPath(), false)))))));
        Activity home = albumTab();
        RecyclerView albums = home.findViewById(R.id.rvAlbumList);
        albums.getChildAt(0).performClick();
        // Builds the detail screen from the intent the album row started. The controller is kept
        // so the screen can be paused and resumed later.
        ActivityController<AlbumDetailActivity> screen = Robolectric.buildActivity(AlbumDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Activity detail = screen.get();
        RecyclerView strip = detail.findViewById(R.id.rvAlbumDetailList);
        Banner<?, ?> banner = detail.findViewById(R.id.banner);
        // ViewPager2 holds its pages in a RecyclerView that is its first child, so page views are
        // reached through it.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        TestMedia.await(() -> strip.getChildCount() == 3);
        assertEquals("Trip", ((TextView) detail.findViewById(R.id.tvAlbumDetailBack)).getText().toString());

        // A tap on strip item 1 must move the banner to page 1.
        strip.getChildAt(1).performClick();
        assertEquals(1, banner.getCurrentItem());
        // The page's view holder exists only once the pager has laid it out, so the test waits
        // before clicking it.
        TestMedia.await(() -> pages.findViewHolderForAdapterPosition(1) != null);
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent videoDetail = shadowOf(detail).getNextStartedActivity();
        // Page 1 is v, and a video opens the video detail screen.
        assertEquals("flc.ast.activity.VideoDetailActivity", videoDetail.getComponent().getClassName());
        Activity video = StartApp.open(videoDetail);
        video.findViewById(R.id.ivVideoDetailImg).performClick();
        assertEquals(PlayActivity.class.getName(), started(video));
        // The player is handed the path through a static field.
        assertEquals(v.getPath(), PlayActivity.videoPath);
        video.findViewById(R.id.tvDelete).performClick();
        assertTrue(video.isFinishing());
        // Deleting from the video detail closes it and leaves c and d in the album.
        assertEquals(2, TransferRecordStore.getAlbumList().get(0).getList().size());

        // back on the album, page 1 is now d: its detail edits d; deleting d leaves c for the last delete
        screen.pause().resume();
        // Resuming rebuilds the strip from the store, now with two items.
        TestMedia.await(() -> strip.getChildCount() == 2);
        banner.setCurrentItem(1);
        TestMedia.await(() -> pages.findViewHolderForAdapterPosition(1) != null);
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity shifted = StartApp.open(shadowOf(detail).getNextStartedActivity());
        shifted.findViewById(R.id.tvEdit).performClick();
        assertEquals(PicEditActivity.class.getName(), started(shifted));
        // Page 1 is now d, so the edit screen gets d's path.
        assertEquals(d.getPath(), PicEditActivity.sImgPath);
        shifted.findViewById(R.id.tvDelete).performClick();

        // Turning the banner back to page 0 must move the strip's selection mark to item 0 and
        // hide it on item 1.
        banner.setCurrentItem(0);
        TestMedia.await(() -> pages.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, strip.getChildAt(0).findViewById(R.id.ivAlbumDetialItemSel).getVisibility());
        assertEquals(View.GONE, strip.getChildAt(1).findViewById(R.id.ivAlbumDetialItemSel).getVisibility());
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent imgDetail = shadowOf(detail).getNextStartedActivity();
        // Page 0 is c, a picture, so the image detail screen opens.
        assertEquals("flc.ast.activity.ImgDetailActivity", imgDetail.getComponent().getClassName());
        Activity img = StartApp.open(imgDetail);
        img.findViewById(R.id.tvDelete).performClick();
        // Deleting the last item removes the album itself, leaving an empty list, and sends the
        // user back to HomeActivity.
        assertTrue(TransferRecordStore.getAlbumList().isEmpty());
        assertEquals("flc.ast.HomeActivity", started(img));
        // Removing an item from an album leaves its file on disk.
        assertTrue(c.exists());
    }
}

/*
 * Robolectric tests fill TransferRecordStore, start the transfer-record screen and follow its sent
 * and received tab rows, the per-type record fragments, edit mode and the detail screens. The
 * fragment manager lists the five sent fragments at indices 0 to 4 (pictures, videos, audio, apps,
 * contacts) and the received ones from 5, with received videos at 6 and audio at 7; only the
 * chosen one is shown. Deletes in edit mode are written back to the store, so results are read
 * from the store as well as from the views. Records must be saved before start(), since the screen
 * reads them when it is built.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tiexiu.susheng.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.transfer.TransferRecordStore;
import flc.ast.adapter.TransferTabAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.bean.TransferRecordBean;

@RunWith(RobolectricTestRunner.class)
public class TransferRecordActivityTest {

    private TransferRecordActivity activity;

    @Before
    public void clearStore() {
        // Clears the store's shared preferences and commits synchronously, so each test starts
        // with no records.
        TransferRecordStore.prefs.preferences.edit().clear().commit();
    }

    /**
     * Name and path are the same string, so a contact row shows the path given; an empty one makes
     * a nameless contact.
     */
    private static SelectFileBean file(int type, String path, long size) {
        SelectFileBean bean = new SelectFileBean();
        bean.setType(type);
        bean.setName(path);
        bean.setPath(path);
        bean.setSize(size);
        return bean;
    }

    private static TransferRecordBean record(int type, SelectFileBean... files) {
        // Every record shares one time string, which the row shows as given.
        return new TransferRecordBean("2024/01/02 10:00", type, new ArrayList<>(Arrays.asList(files)));
    }

    private void start() {
        // setup() runs the activity to resumed; idle() then runs what it posted.
        ActivityController<TransferRecordActivity> controller = Robolectric.buildActivity(TransferRecordActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Fragment fragment(int index) {
        // Indices follow the fragment manager's order, which the tests rely on as laid out above.
        return activity.getSupportFragmentManager().getFragments().get(index);
    }

    private static View view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    @Test
    public void editsSentAndReceivedRecords() {
        // Two sent picture records and one received video and audio record; the types 1, 2, 3 (and
        // 5 for contacts) match the list each goes into.
        TransferRecordStore.saveTransferPicList(new ArrayList<>(Arrays.asList(
                record(1, file(1, "/p1.jpg", 1000), file(1, "/p2.jpg", 2500)), record(1, file(1, "/p3.jpg", 10)))));
        TransferRecordStore.saveReceiveVideoList(new ArrayList<>(Arrays.asList(record(2, file(2, "/v1.mp4", 5)))));
        TransferRecordStore.saveReceiveAudioList(new ArrayList<>(Arrays.asList(
                record(3, file(3, "/a1.mp3", 1), file(3, "/a2.mp3", 2)))));
        start();

        // Sent pictures first: each record shows its time, file count with total size, and files.
        Fragment sentPics = fragment(0);
        // The sent pictures fragment is the first one shown.
        assertFalse(sentPics.isHidden());
        RecyclerView records = (RecyclerView) view(sentPics, R.id.rvPictureList);
        assertEquals(2, records.getAdapter().getItemCount());
        assertEquals("2024/01/02 10:00", ((TextView) row(records, 0).findViewById(R.id.tvTransferRecordItemTime)).getText().toString());
        // 1000 + 2500 = 3500 bytes, and 3500 / 1024 = 3.418, shown as 3.42KB.
        assertEquals("2 files, total 3.42KB", ((TextView) row(records, 0).findViewById(R.id.tvTransferRecordItemDesc)).getText().toString());
        RecyclerView pics = row(records, 0).findViewById(R.id.rvTransferRecordItemImgList);
        assertEquals(2, pics.getAdapter().getItemCount());

        // Outside edit mode a picture opens its detail screen.
        row(pics, 1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImgRecordDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Outside edit mode the click starts ImgRecordDetailActivity and hands the path over
        // through its static imgPath.
        assertEquals("/p2.jpg", ImgRecordDetailActivity.imgPath);

        // Edit: pick one picture and delete it; the record keeps its other picture.
        click(R.id.ivTransferRecordEdit);
        assertEquals(View.VISIBLE, view(sentPics, R.id.llDelete).getVisibility());
        pics = row(records, 0).findViewById(R.id.rvTransferRecordItemImgList);
        // Edit mode shows the delete bar and a selection marker on each picture.
        assertEquals(View.VISIBLE, row(pics, 0).findViewById(R.id.ivSelPictureItemSel).getVisibility());
        // In edit mode a click selects instead of opening; delete removes only the selected
        // entries and leaves edit mode.
        row(pics, 0).performClick();
        view(sentPics, R.id.tvDelete).performClick();
        idle();
        assertEquals(View.GONE, view(sentPics, R.id.llDelete).getVisibility());
        List<TransferRecordBean> saved = TransferRecordStore.getTransferPicList();
        // Both records remain; the first now holds only /p2.jpg.
        assertEquals(2, saved.size());
        assertEquals("/p2.jpg", saved.get(0).getList().get(0).getPath());
        assertEquals(1, saved.get(0).getList().size());

        // Received, videos tab: a video opens the player screen.
        click(R.id.tvReceiveRecord);
        RecyclerView receiveTabs = activity.findViewById(R.id.rvReceiveTab);
        // The received row replaces the sent row, and fragment 5, the first received tab, is
        // shown.
        assertEquals(View.VISIBLE, receiveTabs.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rvSendTab).getVisibility());
        assertFalse(fragment(5).isHidden());
        row(receiveTabs, 1).performClick();
        idle();
        Fragment receivedVideos = fragment(6);
        assertFalse(receivedVideos.isHidden());
        // Choosing a tab hides the fragment shown before it.
        assertTrue(fragment(5).isHidden());
        RecyclerView videoRecords = (RecyclerView) view(receivedVideos, R.id.rvVideoList);
        // The video entry inside the record's inner list opens the player screen.
        row((RecyclerView) row(videoRecords, 0).findViewById(R.id.rvTransferRecordItemImgList), 0).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoRecordDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The player is built from the started intent, so it gets exactly what the list passed.
        VideoRecordDetailActivity player = Robolectric.buildActivity(VideoRecordDetailActivity.class, opened).setup().get();
        VideoView videoView = player.findViewById(R.id.videoView);
        assertEquals("/v1.mp4", shadowOf(videoView).getVideoPath());
        // The player plays the record's path as soon as it is set up.
        assertTrue(videoView.isPlaying());

        // Received, audio tab: select all and delete empties the list and shows the empty image.
        row(receiveTabs, 2).performClick();
        idle();
        Fragment receivedAudio = fragment(7);
        assertFalse(receivedAudio.isHidden());
        click(R.id.ivTransferRecordEdit);
        // Select all, then delete, removes the one audio record, so the stored list ends empty.
        view(receivedAudio, R.id.llAllSel).performClick();
        view(receivedAudio, R.id.tvDelete).performClick();
        idle();
        assertTrue(TransferRecordStore.getReceiveAudioList().isEmpty());
        // An empty list is hidden behind its empty image.
        assertEquals(View.VISIBLE, view(receivedAudio, R.id.ivAudioNotData).getVisibility());
        assertEquals(View.GONE, view(receivedAudio, R.id.rvAudioList).getVisibility());

        // Back to sent: the tab chosen there (pictures) comes back. Back first leaves edit mode,
        // then closes the screen.
        click(R.id.tvSendRecord);
        // The sent row brings back its own last tab, pictures, not the received one.
        assertFalse(sentPics.isHidden());
        click(R.id.ivTransferRecordEdit);
        assertEquals(View.VISIBLE, view(sentPics, R.id.llDelete).getVisibility());
        activity.onBackPressed();
        idle();
        // The first back only leaves edit mode; the second finishes the screen.
        assertEquals(View.GONE, view(sentPics, R.id.llDelete).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The tabs whose bean is selected, as the row draws them. */
    private static List<Integer> highlighted(RecyclerView tabs) {
        List<Integer> selected = new ArrayList<>();
        TransferTabAdapter adapter = (TransferTabAdapter) tabs.getAdapter();
        // Reads each tab bean's isSelected flag rather than the drawn views.
        for (int i = 0; i < adapter.getItemCount(); i++) if (adapter.getItem(i).isSelected()) selected.add(i);
        return selected;
    }

    @Test
    public void eachRowHighlightsOnlyItsOwnTab() {
        start();
        RecyclerView sendTabs = activity.findViewById(R.id.rvSendTab), receiveTabs = activity.findViewById(R.id.rvReceiveTab);
        click(R.id.tvReceiveRecord);
        row(receiveTabs, 2).performClick();
        click(R.id.tvSendRecord);
        row(sendTabs, 3).performClick();
        idle();
        // Picking send tab 3 after receive tab 2 shows fragment 3.
        assertFalse(fragment(3).isHidden());
        // Each row keeps just its own choice: a pick in one row clears nothing in the other.
        assertEquals(List.of(3), highlighted(sendTabs));
        assertEquals(List.of(2), highlighted(receiveTabs));
    }

    @Test
    public void emptyStoreAndDeleteWithNothingSelected() {
        start();
        // No records: every list is hidden behind its empty image.
        int[][] ids = {{R.id.rvPictureList, R.id.ivPictureNotData}, {R.id.rvVideoList, R.id.ivVideoNotData},
                {R.id.rvAudioList, R.id.ivAudioNotData}, {R.id.rvAppList, R.id.ivAppNotData},
                {R.id.rvContactsList, R.id.ivContactsNotData}};
        // With an empty store each of the five sent fragments hides its list and shows its empty
        // image.
        for (int i = 0; i < 5; i++) {
            assertEquals(View.GONE, view(fragment(i), ids[i][0]).getVisibility());
            assertEquals(View.VISIBLE, view(fragment(i), ids[i][1]).getVisibility());
        }
        // Finished before the contacts record is saved, since records are only read when the
        // screen is built.
        activity.finish();

        // Delete with nothing selected keeps every record and leaves edit mode; a contact without a
        // name shows as such.
        TransferRecordStore.saveTransferContactsList(new ArrayList<>(Arrays.asList(
                record(5, file(5, "Ann", 3), file(5, "Bob", 3), file(5, "", 3)))));
        start();
        RecyclerView tabs = activity.findViewById(R.id.rvSendTab);
        // Send tab 4 shows the contacts fragment, index 4.
        row(tabs, 4).performClick();
        idle();
        Fragment contacts = fragment(4);
        assertFalse(contacts.isHidden());
        click(R.id.ivTransferRecordEdit);
        // Delete with nothing selected removes nothing but still leaves edit mode.
        view(contacts, R.id.tvDelete).performClick();
        idle();
        assertEquals(View.GONE, view(contacts, R.id.llDelete).getVisibility());
        assertEquals(3, TransferRecordStore.getTransferContactsList().get(0).getList().size());
        RecyclerView records = (RecyclerView) view(contacts, R.id.rvContactsList);
        RecyclerView people = row(records, 0).findViewById(R.id.rvTransferRecordItemList);
        assertEquals("Bob", ((TextView) row(people, 1).findViewById(R.id.tvContactsItemName)).getText().toString());
        // After leaving edit mode the selection marker is hidden again.
        assertEquals(View.GONE, row(people, 1).findViewById(R.id.ivContactsItemSel).getVisibility());
        // A contact with an empty name shows not_have_name_text instead.
        assertEquals(activity.getString(R.string.not_have_name_text),
                ((TextView) row(people, 2).findViewById(R.id.tvContactsItemName)).getText().toString());
    }
}

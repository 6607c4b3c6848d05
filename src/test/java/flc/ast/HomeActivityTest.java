/*
 * Starts the app from its launcher through the splash and its terms dialog via StartApp, then
 * checks the home screen: its tab and transfer labels, the screen each entry opens, the exit
 * dialog, the terms page reached from the splash, and the storage figures on the file tab with and
 * without a mounted SD card. Storage comes from Robolectric's StatFs and StorageManager shadows,
 * so the percentages follow from the block counts registered.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tiexiu.susheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.List;

import flc.ast.activity.ApkManageActivity;
import flc.ast.activity.AudioManageActivity;
import flc.ast.activity.DocManageActivity;
import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.PhoneMemoryActivity;
import flc.ast.activity.PicManageActivity;
import flc.ast.activity.TransferFileActivity;
import flc.ast.activity.TransferRecordActivity;
import flc.ast.activity.VideoManageActivity;
import stark.common.basic.base.BaseNoModelWebViewActivity;
import com.blankj.utilcode.util.ConvertUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensHomeWithTabsAndTransferEntries() throws Exception {
        Activity home = StartApp.launchHome();
        assertEquals(HomeActivity.class, home.getClass());
        // visibleTexts skips any view that is not shown, so a label that is hidden, or inside a
        // hidden parent, would be missing from this list.
        List<String> texts = StartApp.visibleTexts(home.getWindow().getDecorView());
        for (String text : new String[]{"Send", "Receive", "Records", "File", "Album"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
    }

    @Test
    public void entriesOpenTheirScreensAndBackAsksToExit() throws Exception {
        // The permission and the external directory are in place before launchHome, so they hold
        // from the home screen's first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        Activity home = StartApp.launchHome();
        // The youth-mode notice shows once; its button is routed by ActivityClickListener.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The notice closes on its button, so the dialog looked up after back is the exit dialog.
        assertFalse(notice.isShowing());
        Object[][] entries = {{R.id.tvHomeSend, TransferFileActivity.class}, {R.id.tvHomeReceive, FileScanQrActivity.class},
                {R.id.tvHomeRecord, TransferRecordActivity.class}, {R.id.llPhoneMemory, PhoneMemoryActivity.class},
                {R.id.llPicture, PicManageActivity.class}, {R.id.llVideo, VideoManageActivity.class},
                {R.id.llAudio, AudioManageActivity.class}, {R.id.llDocument, DocManageActivity.class},
                {R.id.llApp, ApkManageActivity.class}};
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each step of the loop sees
            // only the start caused by its own click.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Back does not finish the activity at once; it shows a dialog whose positive button does.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void termsReadOpensThePageWhoseBackCloses() {
        Activity splash = Robolectric.buildActivity(SplashAc.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The neutral button of the splash's terms dialog starts the terms page, which is built
        // here from that very intent.
        Activity page = Robolectric.buildActivity(BaseNoModelWebViewActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        // Clicking the first view inside the page's root layout, its back control, finishes the
        // page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void fileTabShowsInternalUsageAndNoSdCard() {
        // 1000 blocks of which 250 are available: 75 % used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        long block = ShadowStatFs.BLOCK_SIZE;
        // Used is total minus available, 1000 − 250 = 750 blocks, each size formatted with no
        // decimal places.
        assertEquals("Used " + ConvertUtils.byte2FitMemorySize(750 * block, 0) + "/" + ConvertUtils.byte2FitMemorySize(1000 * block, 0),
                ((TextView) home.findViewById(R.id.tvPhoneMemorise)).getText().toString());
        assertEquals("75%", ((TextView) home.findViewById(R.id.tvPhoneProgress)).getText().toString());
        // No volume is registered, so the SD row shows the not-detected text and hides its size
        // text and its bar.
        assertEquals("SD card not detected", ((TextView) home.findViewById(R.id.tvSdProgress)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.tvSdMemorise).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.sbSdProgress).getVisibility());
    }

    @Test
    public void fileTabShowsMountedSdCard() {
        File sd = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard");
        sd.mkdirs();
        // A removable volume in the mounted state, backed by a real cache directory, is what the
        // file tab reads as the SD card.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("sd", sd, "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                        .setIsRemovable(true).build());
        // 200 blocks of which 50 are available to apps: 75 % used.
        ShadowStatFs.registerStats(sd, 200, 60, 50);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The percent follows available blocks: (200 − 50) / 200 = 75 %, while the 60 free blocks
        // would give 70 %.
        assertEquals("75%", ((TextView) home.findViewById(R.id.tvSdProgress)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.sbSdProgress).getVisibility());
    }
}

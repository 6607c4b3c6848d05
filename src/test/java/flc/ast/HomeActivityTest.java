package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import com.tiexiu.susheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.List;

import util.FileSizeFormat;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensHomeWithTabsAndTransferEntries() throws Exception {
        Activity home = StartApp.launchHome();
        assertEquals(HomeActivity.class, home.getClass());
        List<String> texts = StartApp.visibleTexts(home.getWindow().getDecorView());
        for (String text : new String[]{"Send", "Receive", "Records", "File", "Album"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
    }

    @Test
    public void fileTabShowsInternalUsageAndNoSdCard() {
        // 1000 blocks of which 250 are available: 75 % used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        long block = ShadowStatFs.BLOCK_SIZE;
        assertEquals("Used " + FileSizeFormat.format(750 * block, 0) + "/" + FileSizeFormat.format(1000 * block, 0),
                ((TextView) home.findViewById(R.id.tvPhoneMemorise)).getText().toString());
        assertEquals("75%", ((TextView) home.findViewById(R.id.tvPhoneProgress)).getText().toString());
        assertEquals("SD card not detected", ((TextView) home.findViewById(R.id.tvSdProgress)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.tvSdMemorise).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.sbSdProgress).getVisibility());
    }

    @Test
    public void fileTabShowsMountedSdCard() {
        File sd = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard");
        sd.mkdirs();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("sd", sd, "SD card", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                        .setIsRemovable(true).build());
        // 200 blocks of which 50 are available to apps: 75 % used.
        ShadowStatFs.registerStats(sd, 200, 60, 50);
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("75%", ((TextView) home.findViewById(R.id.tvSdProgress)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.sbSdProgress).getVisibility());
    }
}

/*
 * Writes three pictures dated at noon of days 1, 2 and 2 and serves them through TestMedia. It
 * then checks that the album screen groups them into one header per day, newest day first, each
 * header showing its date and picture count. Tapping the older day's single picture opens the
 * image detail screen with that file's path.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tiexiu.susheng.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Calendar;

import flc.ast.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class LocalAlbumActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns noon on the given day of a fixed month; set leaves the current milliseconds in
     * place, which does not change the day.
     */
    private static long noon(int day) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, day, 12, 0, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void groupsPicturesByDayNewestFirstAndOpensOne() throws Exception {
        File a = TestMedia.picture(tmp.getRoot(), "a.png", noon(1));
        File b = TestMedia.picture(tmp.getRoot(), "b.png", noon(2));
        File c = TestMedia.picture(tmp.getRoot(), "c.png", noon(2));
        TestMedia.serve(a, b, c);
        LocalAlbumActivity activity = Robolectric.buildActivity(LocalAlbumActivity.class).setup().get();
        RecyclerView days = activity.findViewById(R.id.rvAlbumtList);
        // The three pictures fall on two days, so the list shows two groups.
        TestMedia.await(() -> days.getChildCount() == 2);

        // The header is the date, two spaces and the count in brackets: 2 for the newer day, 1 for
        // the older.
        assertEquals("2024/03/02  (2)", ((TextView) days.getChildAt(0).findViewById(R.id.tvLocalAlbumItemDate)).getText().toString());
        assertEquals("2024/03/01  (1)", ((TextView) days.getChildAt(1).findViewById(R.id.tvLocalAlbumItemDate)).getText().toString());
        RecyclerView older = days.getChildAt(1).findViewById(R.id.rvLocalAlbumItemList);
        // The older day's only picture is a.png, so the detail screen's path must be a's.
        older.getChildAt(0).performClick();
        assertEquals(ImgFileDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(a.getPath(), ImgFileDetailActivity.imgPath);
    }
}

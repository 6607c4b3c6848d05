/*
 * Runs FileSelectActivity over TestMedia's store holding two PNG pictures and checks both outcomes
 * of confirming. With nothing picked it shows a toast and stays open, and after select-all it
 * finishes with both paths in the result.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tiexiu.susheng.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import flc.ast.TestMedia;

@RunWith(RobolectricTestRunner.class)
public class FileSelectActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void confirmsNothingWithToastThenReturnsAllPicked() throws Exception {
        File a = TestMedia.picture(tmp.getRoot(), "a.png", 1000);
        // TestMedia.add stores modification times in seconds, so a is dated 1 s and b 2 s.
        File b = TestMedia.picture(tmp.getRoot(), "b.png", 2000);
        TestMedia.serve(a, b);
        FileSelectActivity activity = Robolectric.buildActivity(FileSelectActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvFileSelectList);
        // Loading goes through the io scheduler, so the test polls until both grid cells are
        // bound.
        TestMedia.await(() -> grid.getChildCount() == 2);

        activity.findViewById(R.id.tvConfirm).performClick();
        TestMedia.await(() -> TestMedia.toast() != null);
        assertEquals(activity.getString(R.string.please_import_file), TestMedia.toast());
        // An empty confirm only warns; the activity keeps running.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.llAllSel).performClick();
        activity.findViewById(R.id.tvConfirm).performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // ListPath holds the chosen files' paths, with b (2 s) ahead of a (1 s).
        assertEquals(Arrays.asList(b.getPath(), a.getPath()), result.getSerializableExtra("ListPath"));  // newest first
    }
}

/*
 * Checks a category's video list under Robolectric. Each screen is reached from a real tap on the
 * main screen, so CategoryModel.category holds that category. TekVideoDetailTest reuses these
 * helpers to reach the detail screen the same way.
 */
package com.melvalia.videos.jakas.Activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvalia.videos.jakas.Helper.SharedPrefrenceUtils;
import com.melvalia.videos.jakas.ModelClass.CategoryModel;
import com.melvalia.videos.jakas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TekVideoListTest {

    /** Opens the video list of the category at the given row of the main screen. */
    static TekVideoList openCategory(int position) {
        return Robolectric.buildActivity(TekVideoList.class, categoryIntent(position)).setup().get();
    }

    static Intent categoryIntent(int position) {
        TekMainActivity main = TekMainActivityTest.startMain();
        TekMainActivityTest.row(main, position).performClick();
        // The intent carries the category name as CATEGORY_NAME. The tap also set the static
        // category that the list will read.
        return shadowOf(main).getNextStartedActivity();
    }

    static View videoRow(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Checks that a video tap on the given screen opened that video's detail and saved its id. */
    static void assertOpenedDetail(Activity screen, String id, String name) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(TekVideoDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("VIDEO_URL"));
        assertEquals(name, intent.getStringExtra("VIDEO_NAME"));
        // Both extras and the KEY2 preference are checked, so a tap that only navigates fails.
        assertEquals(id, SharedPrefrenceUtils.getStringPreference(screen, "KEY2"));
    }

    @Test
    public void listsTheCategoryVideosAndUpCloses() {
        TekVideoList screen = openCategory(1);

        assertTrue(screen.getBaseContext() instanceof CalligraphyContextWrapper);
        // Row 1 is Dirty Girls, and the action bar title must come from that category.
        assertEquals("Dirty Girls", screen.getSupportActionBar().getTitle().toString());
        assertNotNull(screen.findViewById(R.id.adView));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Expects three videos, titled "Dirty Girls video 1" to "Dirty Girls video 3" in asset
        // order.
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            TextView title = videoRow(list, i).findViewById(R.id.item_txt_title1);
            assertEquals("Dirty Girls video " + (i + 1), title.getText().toString());
        }

        // The Up arrow arrives as android.R.id.home and must finish this screen.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aVideoTapOpensItsDetailAndSavesItsId() {
        TekVideoList screen = openCategory(1);

        // Position 2 is the third video, so the expected id is demoC2V003.
        videoRow(screen.findViewById(R.id.recycler_view), 2).performClick();
        assertOpenedDetail(screen, "demoC2V003", "Dirty Girls video 3");
    }

    @Test
    public void restoredInANewProcessItGoesBackToTheMainScreen() {
        Intent intent = categoryIntent(1);
        CategoryModel.category = null; // a new process holds no category

        // With the category gone but the intent intact, the screen must finish during setup.
        assertTrue(Robolectric.buildActivity(TekVideoList.class, intent).setup().get().isFinishing());
    }
}

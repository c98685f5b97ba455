/*
 * Checks the main screen under Robolectric, always reaching it through startMain, so the
 * launcher's forwarding is verified on the way. The tests cover the category list read from
 * assets, row and More taps that open TekVideoList and save the category under KEY1, the offline
 * retry panel, the exit path back into the launcher, and the third-launch rating prompt. Each
 * category is expected to hold three demo videos.
 */
package com.melvalia.videos.jakas.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvalia.videos.jakas.Helper.SharedPrefrenceUtils;
import com.melvalia.videos.jakas.ModelClass.CategoryModel;
import com.melvalia.videos.jakas.R;
import com.melvalia.videos.jakas.admanage.AdSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TekMainActivityTest {

    /**
     * Expected category titles in row order. The videos of row i are expected to have ids
     * demoC<i+1>V001 onward and titles of the form "<name> video <n>".
     */
    static final String[] NAMES = {"Belly Dance", "Dirty Girls", "Funny Girls", "Hindi - TikTok",
            "Gujarati - TikTok", "Marathi - TikTok", "Bengali - TikTok", "Tamil - TikTok"};

    /** Starts the app from its launcher and follows it to the main screen. */
    static TekMainActivity startMain() {
        // setup() runs create, start and resume, so AdSplash has already forwarded and finished by
        // the time it returns.
        AdSplash splash = Robolectric.buildActivity(AdSplash.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TekMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The main screen is built from the forwarded intent itself, so any extras the launcher
        // added reach it.
        return Robolectric.buildActivity(TekMainActivity.class, next).setup().get();
    }

    static View row(TekMainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // A row that was not laid out has no view holder, so this line would throw; the tests rely
        // on every row they touch being laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheCategoriesWithTheirAssetVideosUnderTheAppTitle() {
        TekMainActivity main = startMain();

        // The screen's base context must be Calligraphy's wrapper, which is how its fonts get
        // applied.
        assertTrue(main.getBaseContext() instanceof CalligraphyContextWrapper);
        TextView title = main.findViewById(R.id.toolbar_title);
        assertEquals(main.getString(R.string.app_name), title.getText().toString());
        // The title must use the bold asset font, compared against a face freshly created from the
        // same file.
        assertEquals(Typeface.createFromAsset(main.getAssets(), "JosefinSans-Bold.ttf"), title.getTypeface());
        assertNotNull(main.findViewById(R.id.adView));

        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(NAMES.length, list.getAdapter().getItemCount());
        for (int i = 0; i < NAMES.length; i++) {
            View row = row(main, i);
            assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.item_txt_title)).getText().toString());
            // Tapping a row loads that category into the static CategoryModel.category, which the
            // next three lines read. The TekVideoList it starts is not checked here.
            row.performClick();
            assertEquals(3, CategoryModel.category.getChildList().size());
            // For row 0 this expects demoC1V001, and for row 7 it expects demoC8V001.
            assertEquals("demoC" + (i + 1) + "V001", CategoryModel.category.getChildList().get(0).getVideoId());
            assertEquals(NAMES[i] + " video 1", CategoryModel.category.getChildList().get(0).getTitle());
        }
    }

    @Test
    public void rowAndMoreTapsOpenTheCategoryAndSaveItsKeyword() {
        TekMainActivity main = startMain();

        // Row 2 is Funny Girls. Tapping it must start TekVideoList with that name as CATEGORY_NAME
        // and also store the name in preferences under KEY1.
        row(main, 2).performClick();
        Intent rowIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(TekVideoList.class.getName(), rowIntent.getComponent().getClassName());
        assertEquals(NAMES[2], rowIntent.getStringExtra("CATEGORY_NAME"));
        assertEquals(NAMES[2], SharedPrefrenceUtils.getStringPreference(main, "KEY1"));

        // The More link inside row 5 (Marathi - TikTok) must take the same path as a row tap and
        // also set the shared category's name.
        row(main, 5).findViewById(R.id.item_txt_more).performClick();
        Intent moreIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(TekVideoList.class.getName(), moreIntent.getComponent().getClassName());
        assertEquals(NAMES[5], moreIntent.getStringExtra("CATEGORY_NAME"));
        assertEquals(NAMES[5], SharedPrefrenceUtils.getStringPreference(main, "KEY1"));
        assertEquals(NAMES[5], CategoryModel.category.getCategory_name());
    }

    @Test
    public void offlineShowsTheRetryPanelAndRetryListsTheCategoriesOnce() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the test can bring the device back online later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is what CommonUtils.isNetworkConnected reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        TekMainActivity main = startMain();
        View panel = main.findViewById(R.id.no_internet_layout);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // Retrying while still offline must leave the panel showing.
        main.findViewById(R.id.btn_retry).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        main.findViewById(R.id.btn_retry).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(NAMES.length, list.getAdapter().getItemCount());
        // A further retry once online must not append the categories again, so the count stays at
        // eight.
        main.findViewById(R.id.btn_retry).performClick();
        assertEquals(NAMES.length, list.getAdapter().getItemCount());
    }

    @Test
    public void backEndsInTheLauncherWhichFinishes() {
        TekMainActivity main = startMain();

        // Back must finish the main screen and start AdSplash with is_exit set to true, rather
        // than just closing.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(AdSplash.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("is_exit", false));

        // Given the is_exit intent, the launcher must finish without starting any screen, which
        // ends the app.
        AdSplash splash = Robolectric.buildActivity(AdSplash.class, exit).setup().get();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void asksForARatingOnTheThirdLaunchOnly() {
        // All four launches in this test share one preference store, so the stored count climbs
        // from 1 to 4 and only the third launch may prompt.
        for (int launch = 1; launch <= 4; launch++) {
            // Clears dialogs from the previous pass so that each launch inspects only its own.
            ShadowDialog.reset();
            TekMainActivity main = startMain();
            MaterialDialog rate = null;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only a MaterialDialog with a non-empty title counts as the rating prompt, so
                // untitled dialogs are ignored.
                if (dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getTitleView().getText().length() > 0) {
                    rate = (MaterialDialog) dialog;
                }
            }
            // The message names the launch number. The check fails if the prompt is missing on
            // launch 3 or appears on any other launch.
            assertEquals("launch " + launch, launch == 3, rate != null);
            if (rate != null) {
                rate.getActionButton(DialogAction.POSITIVE).performClick();
                Intent store = shadowOf(main).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("http://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
                // Tapping the positive button must also close the prompt.
                assertFalse(rate.isShowing());
            }
        }
    }

    @Test
    public void aMissingAssetReadsAsNull() {
        // c9.json is expected to be absent, and the loader must return null for it rather than
        // throw.
        assertNull(startMain().loadJSONFromAsset("c9.json"));
    }
}

/*
 * Checks the video detail screen under Robolectric, always reaching it through the real flow: the
 * main screen, category 0 (Belly Dance), then a tap on its second video. The player view is read
 * as a TextView whose text reports the id it was cued with. That text is how the tests see whether
 * the screen initialised the player.
 */
package com.melvalia.videos.jakas.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;
import com.melvalia.videos.jakas.ModelClass.CategoryModel;
import com.melvalia.videos.jakas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TekVideoDetailTest {

    /** Opens, from the video list of the first category, the detail screen of its second video. */
    static TekVideoDetail openSecondVideo() {
        return Robolectric.buildActivity(TekVideoDetail.class, secondVideoIntent()).setup().get();
    }

    static Intent secondVideoIntent() {
        // Going through TekVideoListTest first sets CategoryModel.category to Belly Dance, which
        // the detail screen's related list reads.
        TekVideoList list = TekVideoListTest.openCategory(0);
        TekVideoListTest.videoRow(list.findViewById(R.id.recycler_view), 1).performClick();
        // This intent carries demoC1V002 as VIDEO_URL and "Belly Dance video 2" as VIDEO_NAME.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void cuesTheVideoAndListsTheOthersThatOpenTheirOwnDetail() {
        TekVideoDetail detail = openSecondVideo();

        assertTrue(detail.getBaseContext() instanceof CalligraphyContextWrapper);
        assertNotNull(detail.findViewById(R.id.adView));
        // The player must be cued with the id from the intent.
        assertEquals("Cued: demoC1V002", ((TextView) detail.findViewById(R.id.youtube_view)).getText().toString());
        assertEquals("Belly Dance video 2", ((TextView) detail.findViewById(R.id.current_video_name)).getText().toString());

        RecyclerView others = detail.findViewById(R.id.rel_recycler_view);
        // Three videos in the category, minus the one showing, leave two related rows: video 1 and
        // then video 3.
        assertEquals(2, others.getAdapter().getItemCount());
        TextView first = others.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_txt_title1);
        TextView second = others.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_txt_title1);
        assertEquals("Belly Dance video 1", first.getText().toString());
        assertEquals("Belly Dance video 3", second.getText().toString());

        // Tapping a related row must start another detail screen and save that video's id under
        // KEY2, just as a tap in the list does.
        others.findViewHolderForAdapterPosition(1).itemView.performClick();
        TekVideoListTest.assertOpenedDetail(detail, "demoC1V003", "Belly Dance video 3");
    }

    @Test
    public void shareOffersTheWatchLinkUnderTheStoreLink() {
        TekVideoDetail detail = openSecondVideo();

        detail.findViewById(R.id.share_current_video).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // Sharing must go through a chooser that wraps a plain-text ACTION_SEND intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The subject is the store link followed by a fixed label, and the text is the watch URL
        // built from the current video's id.
        assertEquals("http://play.google.com/store/apps/details?id=" + detail.getPackageName() + " \n Youtube Link is ",
                send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://www.youtube.com/watch?v=demoC1V002", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRecoverableStartFailureShowsTheDialogAndItsResultInitialisesAgain() {
        TekVideoDetail detail = openSecondVideo();
        YouTubePlayerView player = detail.findViewById(R.id.youtube_view);
        // Clears the cue text so the test can tell whether a later initialisation cues the video
        // again.
        player.setText("");

        // SERVICE_MISSING reports itself as user-recoverable, so the screen is expected to show
        // that result's own error dialog.
        detail.onInitializationFailure(player, YouTubeInitializationResult.SERVICE_MISSING);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click work posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult recovery = shadowOf(detail).getNextStartedActivityForResult();
        // Request code 1 is what the screen passes to getErrorDialog, which starts the recovery
        // intent under that code.
        assertEquals(1, recovery.requestCode);
        // Nothing may cue before the recovery result comes back.
        assertEquals("", player.getText().toString());

        // A RESULT_OK for that request must make the screen initialise the player again, which
        // cues the same id.
        shadowOf(detail).receiveResult(recovery.intent, Activity.RESULT_OK, null);
        assertEquals("Cued: demoC1V002", player.getText().toString());
    }

    @Test
    public void restoredInANewProcessItStillCuesItsVideo() {
        Intent intent = secondVideoIntent();
        CategoryModel.category = null; // a new process holds no category

        TekVideoDetail detail = Robolectric.buildActivity(TekVideoDetail.class, intent).setup().get();
        assertEquals("Cued: demoC1V002", ((TextView) detail.findViewById(R.id.youtube_view)).getText().toString());
        // With no category in memory the related list is empty, but the video still cues from the
        // intent alone.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rel_recycler_view)).getAdapter().getItemCount());
    }
}

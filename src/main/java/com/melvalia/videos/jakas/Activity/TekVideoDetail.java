/*
 * Plays one YouTube video, whose id and title arrive as the VIDEO_URL and VIDEO_NAME extras, and
 * lists the other videos of the current category under the player. onCreate starts player
 * initialisation with PlayerConfig.DEVELOPER_KEY. On success the video is cued. On a recoverable
 * failure a dialog is shown, and its result re-runs initialisation in onActivityResult. Tapping a
 * listed video saves its id under CurrentVideoId and starts another TekVideoDetail with the same
 * two extras. The share button sends the store link and a watch link through a chooser.
 */
package com.melvalia.videos.jakas.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.melvalia.videos.jakas.Helper.SharedPrefrenceUtils;
import com.melvalia.videos.jakas.ModelClass.CategoryModel;
import com.melvalia.videos.jakas.ModelClass.NewModel;
import com.melvalia.videos.jakas.Network.PlayerConfig;
import com.melvalia.videos.jakas.R;
import com.melvalia.videos.jakas.adapter.TekVideoListAdapter;
import com.melvalia.videos.jakas.admanage.AppUtils;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TekVideoDetail extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private RecyclerView recyclerView;
    private TekVideoListAdapter mAdapter;
    private YouTubePlayerView youTubeView;
    LinearLayout share;

    String youtube_id;
    String youtube_name;
    String currentVideoId;

    TextView txt_name;

    /**
     * Request code for the YouTube error dialog. onActivityResult re-initialises the player on
     * this code whatever the resultCode is.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    public final String TAG = TekVideoDetail.class.getName();
    private ArrayList<NewModel.Item> modelList = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tek_video_detail);

        AppUtils.showBannerAd(findViewById(R.id.adView), getApplicationContext());

        // youtube_id is the single source for the cued video, the share link and the exclusion
        // filter in setAdapter.
        youtube_id = getIntent().getStringExtra("VIDEO_URL");
        youtube_name = getIntent().getStringExtra("VIDEO_NAME");
        currentVideoId = SharedPrefrenceUtils.getStringPreference(this, SharedPrefrenceUtils.CurrentVideoId);

        share = findViewById(R.id.share_current_video);
        txt_name = findViewById(R.id.current_video_name);
        txt_name.setText(youtube_name);

        youTubeView = findViewById(R.id.youtube_view);
        youTubeView.initialize(PlayerConfig.DEVELOPER_KEY, this);

        KEYWORD = SharedPrefrenceUtils.getStringPreference(this, SharedPrefrenceUtils.Keyword);
        // The store link for this package becomes the share subject, followed by the literal " \n
        // Youtube Link is ".
        extraUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String youtubeLink = "https://www.youtube.com/watch?v=" + youtube_id;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, extraUrl + " \n Youtube Link is ");
                sendIntent.putExtra(Intent.EXTRA_TEXT, youtubeLink);
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            }
        });


        findViews();
        setAdapter();
    }

    RequestQueue mRequestQueue;
    String KEYWORD, extraUrl;

    private void findViews() {
        recyclerView = findViewById(R.id.rel_recycler_view);
    }

    /**
     * CategoryModel.category is set by TekMainActivity; in a new process it is null and no other
     * videos are listed. Every entry whose id equals the playing video is left out, duplicates
     * included.
     */
    private void setAdapter() {
        modelList = new ArrayList<>();
        for (int i = 0; CategoryModel.category != null && i < CategoryModel.category.getChildList().size(); i++) {
            if (!CategoryModel.category.getChildList().get(i).getVideoId().equals(youtube_id)) {
                modelList.add(CategoryModel.category.getChildList().get(i));
            }
        }

        mAdapter = new TekVideoListAdapter(TekVideoDetail.this.getApplicationContext(), modelList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lLayout = new LinearLayoutManager(TekVideoDetail.this);
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.SetOnItemClickListener(new TekVideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, NewModel.Item item) {
                // position indexes the filtered modelList given to the adapter, not the category's
                // full childList, so the ids match what is shown.
                String id = modelList.get(position).getVideoId();
                SharedPrefrenceUtils.setStringPreference(TekVideoDetail.this.getApplicationContext(), SharedPrefrenceUtils.CurrentVideoId, id);
                String name = modelList.get(position).getTitle();
                Intent intent = new Intent(TekVideoDetail.this.getApplicationContext(), TekVideoDetail.class);
                intent.putExtra("VIDEO_URL", id);
                intent.putExtra("VIDEO_NAME", name);
                // The new screen rebuilds its own list, this time without the tapped video.
                startActivity(intent);

                AppUtils.viewNowFullScreenAd(getApplicationContext());
                AppUtils.showFullScreenAd(getApplicationContext());

            }
        });
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // A recoverable error is shown as the library's dialog under RECOVERY_DIALOG_REQUEST. Any
        // other error only shows a long toast with the error's name, and no retry follows.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format("Error: %s", errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When the player restored its own state, cueing is skipped so the restored video and
        // position are kept. cueVideo loads the video without starting playback.
        if (!wasRestored) {
            player.cueVideo(youtube_id);
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Initialises again on the same YouTubePlayerView, with this activity as listener, so
            // success or failure is reported to the same callbacks.
            getYouTubePlayerProvider().initialize(PlayerConfig.DEVELOPER_KEY, this);
        }
    }

    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        // The YouTubePlayerView in the layout is itself the player Provider, so the cast is all
        // that is needed.
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }


}

/*
 * Shows the videos of CategoryModel.category as a list, titled with the CATEGORY_NAME extra, under
 * a banner ad. Tapping an entry saves its id in preferences and starts TekVideoDetail with the
 * video's id and title as extras. The up button finishes the screen.
 */
package com.melvalia.videos.jakas.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.RequestQueue;
import com.melvalia.videos.jakas.Helper.SharedPrefrenceUtils;
import com.melvalia.videos.jakas.ModelClass.CategoryModel;
import com.melvalia.videos.jakas.ModelClass.NewModel;
import com.melvalia.videos.jakas.R;
import com.melvalia.videos.jakas.adapter.TekVideoListAdapter;
import com.melvalia.videos.jakas.admanage.AppUtils;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lists every video of the category chosen on the main screen, which must have set
 * CategoryModel.category first. A screen restored in a new process, where it is null, closes and
 * leaves the main screen to load the categories again.
 */
public class TekVideoList extends AppCompatActivity {

    public final String TAG = TekVideoList.class.getName();
    private RecyclerView recyclerView;
    private TekVideoListAdapter mAdapter;
    MaterialDialog dialog;
    private ArrayList<NewModel.Item> modelList = new ArrayList<>();

    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tek_video_list);

        AppUtils.showBannerAd(findViewById(R.id.adView), getApplicationContext());

        // Shows the up arrow. onOptionsItemSelected handles it by finishing this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("CATEGORY_NAME"));
        dialog = new MaterialDialog.Builder(this)
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false).build();

        keyword = SharedPrefrenceUtils.getStringPreference(this, SharedPrefrenceUtils.Keyword);

        // The check comes after setContentView and the action bar setup but before findViews, so
        // setAdapter never runs with a null category.
        if (CategoryModel.category == null) {
            finish();
            return;
        }
        findViews();
        setAdapter();

    }

    RequestQueue mRequestQueue;

    private String keyword;

    private void findViews() {
        recyclerView = findViewById(R.id.recycler_view);
    }

    private void setAdapter() {
        // Copies the item references into a new list, so later changes to the category's childList
        // are not seen by this adapter.
        modelList = new ArrayList<>();
        for (int i = 0; i < CategoryModel.category.getChildList().size(); i++) {
            modelList.add(CategoryModel.category.getChildList().get(i));
        }
        mAdapter = new TekVideoListAdapter(getApplicationContext(), modelList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lLayout = new LinearLayoutManager(TekVideoList.this);
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setAdapter(mAdapter);

        mAdapter.SetOnItemClickListener(new TekVideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position, NewModel.Item item) {

                // The id is stored under KEY2 before TekVideoDetail opens, and TekVideoDetail
                // reads it back as currentVideoId.
                String id = modelList.get(position).getVideoId();
                SharedPrefrenceUtils.setStringPreference(TekVideoList.this.getApplicationContext(), SharedPrefrenceUtils.CurrentVideoId, id);
                String name = modelList.get(position).getTitle();
                Intent intent = new Intent(TekVideoList.this.getApplicationContext(), TekVideoDetail.class);
                intent.putExtra("VIDEO_URL", id);
                intent.putExtra("VIDEO_NAME", name);
                startActivity(intent);

                AppUtils.viewNowFullScreenAd(getApplicationContext());
                AppUtils.showFullScreenAd(getApplicationContext());

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home (up) item is handled here; every item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}

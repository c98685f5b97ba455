/*
 * Builds the video categories from the names and images in the arrays at the bottom and from
 * bundled JSON assets, and shows them in a list. onCreate sets up ads, a toolbar title in a
 * bundled font and a progress dialog, then calls checkInternet. With no connection it shows the
 * no-internet layout, whose retry button calls checkInternet again; with one it builds the adapter
 * and loads the categories. Tapping a category puts it in the static CategoryModel.category and
 * its keyword in preferences, both read later by TekVideoList and TekVideoDetail.
 */
package com.melvalia.videos.jakas.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melvalia.videos.jakas.Helper.CommonUtils;
import com.melvalia.videos.jakas.Helper.SharedPrefrenceUtils;
import com.melvalia.videos.jakas.ModelClass.CategoryModel;
import com.melvalia.videos.jakas.ModelClass.NewModel;
import com.melvalia.videos.jakas.R;
import com.melvalia.videos.jakas.adapter.TekViewAdapter;
import com.melvalia.videos.jakas.admanage.AdSplash;
import com.melvalia.videos.jakas.admanage.AppInstaller;
import com.melvalia.videos.jakas.admanage.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class TekMainActivity extends AppCompatActivity {

    public final String TAG = TekMainActivity.class.getName();
    private RecyclerView recyclerView;
    private TekViewAdapter mAdapter;
    Toolbar toolbar;
    private MaterialDialog dialog;
    private Button retry;
    private LinearLayout no_internet;
    /**
     * The adapter gets this same list object, and loadCategories clears and refills it in place,
     * so a retry reuses the list instead of replacing it.
     */
    private ArrayList<CategoryModel> modelList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Back does not just close the screen: it starts AdSplash with the is_exit extra set to
        // true and finishes this activity.
        Intent intent = new Intent(TekMainActivity.this, AdSplash.class);
        intent.putExtra("is_exit", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with Calligraphy before the activity uses it, so that
        // library's font handling applies to views inflated here.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tek_activity_main);

        AppInstaller.app_launched(this);
        AppUtils.showFullScreenAd(getApplicationContext());
        AppUtils.showBannerAd(findViewById(R.id.adView), getApplicationContext());

        toolbar = findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "JosefinSans-Bold.ttf");
        setSupportActionBar(toolbar);
        title.setTypeface(typeface);
        // The custom TextView shows the toolbar's title in the bundled font, while the action
        // bar's own title is switched off below so the text is not drawn twice.
        title.setText(toolbar.getTitle());

        // getSupportActionBar can return null, and any exception from this call is swallowed so
        // that onCreate continues.
        try {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception e) {
            e.getMessage();
        }

        // The user cannot dismiss this dialog. loadCategories shows it before loading and dismisses
        // it afterwards.
        dialog = new MaterialDialog.Builder(TekMainActivity.this)
                .canceledOnTouchOutside(false).cancelable(false)
                .content("Please wait....")
                .progress(true, 0)
                .progressIndeterminateStyle(false).build();

        findViews();
        checkInternet();
    }

    /**
     * Runs entirely on the calling thread. For each index it creates a CategoryModel, adds it to
     * modelList before parsing, and then fills its childList from that index's asset.
     */
    public void loadCategories() {
        modelList.clear();
        dialog.show();
        // categoryNames drives the loop, and res[i] is read outside the try, so a res array
        // shorter than categoryNames throws here. For example, i = 0 gives "Belly Dance",
        // R.drawable.c1 and c1.json.
        for (int i = 0; i < categoryNames.length; i++) {
            CategoryModel model = new CategoryModel(categoryNames[i], categoryNames[i]);
            model.setResourIMG(res[i]);
            modelList.add(model);

            // Each category's videos come from the bundled asset c<n>.json (1-based)
            String json = loadJSONFromAsset("c" + (i + 1) + ".json");
            try {
                JSONObject object = new JSONObject(json);
                JSONArray list = object.getJSONArray("items");
                // A missing asset or a file without "items" throws before this line and is only
                // logged. That category stays in the list, but its childList is never set here.
                model.childList = new ArrayList<>();
                for (int j = 0; j < list.length(); j++) {
                    JSONObject obj = list.getJSONObject(j);
                    NewModel.Item itemModel = new NewModel.Item();
                    // Each item needs snippet.title and id.videoId. If an item lacks either
                    // object, the loop stops for that category and the items parsed before it are
                    // kept.
                    itemModel.setTitle(obj.optJSONObject("snippet").optString("title"));
                    String id = obj.optJSONObject("id").optString("videoId");
                    itemModel.setVideoId(id);
                    model.childList.add(itemModel);
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                Log.e(TAG, "onResponse: " + e.getMessage());
            }
        }
        dialog.dismiss();
    }

    /**
     * Sizes the buffer from available(), reads it in one call and decodes it as UTF-8. On
     * IOException it returns null, which makes the JSONObject constructor in loadCategories fail
     * and be logged.
     */
    public String loadJSONFromAsset(String jsonfile) {
        String json = null;
        try {
            InputStream is = getAssets().open(jsonfile);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    private void findViews() {
        recyclerView = findViewById(R.id.recycler_view);
        no_internet = findViewById(R.id.no_internet_layout);
        retry = findViewById(R.id.btn_retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInternet();
            }
        });
    }

    /**
     * Each call creates a new adapter over modelList and a new click listener. It must run before
     * loadCategories, which calls notifyDataSetChanged on mAdapter.
     */
    private void setAdapter() {
        mAdapter = new TekViewAdapter(this, modelList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lLayout = new LinearLayoutManager(TekMainActivity.this);
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.SetOnMoreClickListener(new TekViewAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(View view, final int position, NewModel item) {

                // The keyword saved here is the category name, because loadCategories passes the
                // same string to both constructor arguments.
                SharedPrefrenceUtils.setStringPreference(TekMainActivity.this.getApplicationContext(), SharedPrefrenceUtils.Keyword, modelList.get(position).getCategory_keyword());

                // Static hand-off read by TekVideoList and TekVideoDetail in their onCreate and
                // setAdapter; it holds only the most recently tapped category.
                CategoryModel.category = modelList.get(position);

                Intent intent = new Intent(TekMainActivity.this.getApplicationContext(), TekVideoList.class);
                intent.putExtra("CATEGORY_NAME", modelList.get(position).getCategory_name());
                startActivity(intent);

                AppUtils.viewNowFullScreenAd(getApplicationContext());
                AppUtils.showFullScreenAd(getApplicationContext());

            }
        });
    }

    public void checkInternet() {

        if (!CommonUtils.isNetworkConnected(TekMainActivity.this)) {
            no_internet.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // Every connected call, from onCreate or from retry, rebuilds the adapter and reparses
            // all assets. Nothing here is fetched over the network, although the check gates it.
            setAdapter();
            loadCategories();
            no_internet.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * categoryNames[i], res[i] and asset c(i+1).json belong together, so all three must keep the
     * same order and count. The name also serves as the keyword.
     */
    String[] categoryNames = {"Belly Dance", "Dirty Girls", "Funny Girls", "Hindi - TikTok", "Gujarati - TikTok", "Marathi - TikTok", "Bengali - TikTok", "Tamil - TikTok"};

    /**
     * Drawable for each category, used in the same order as categoryNames.
     */
    int[] res = {
            R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5,
            R.drawable.c6, R.drawable.c7, R.drawable.c8,
    };

}

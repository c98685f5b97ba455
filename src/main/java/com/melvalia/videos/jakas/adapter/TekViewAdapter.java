/*
 * Shows the home list of categories mixed with native ad rows, and each CategoryModel's viewType
 * picks the layout. A category row shows its name, a random background color and the thumbnail of
 * its first video. Its "more" link is reported to a listener. Tapping the row stores the category
 * keyword in preferences, puts the model in CategoryModel.category and starts TekVideoList with
 * the name as an extra, then calls two AppUtils ad methods. Ad rows load a new native ad on each
 * bind and appear only once it has loaded.
 */
package com.melvalia.videos.jakas.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.melvalia.videos.jakas.Activity.TekVideoList;
import com.melvalia.videos.jakas.Helper.SharedPrefrenceUtils;
import com.melvalia.videos.jakas.ModelClass.CategoryModel;
import com.melvalia.videos.jakas.ModelClass.NewModel;
import com.melvalia.videos.jakas.R;
import com.melvalia.videos.jakas.admanage.AppUtils;

import java.util.ArrayList;
import java.util.Random;

public class TekViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is stored by reference. Click handlers index into it at tap time with the position
     * captured at bind time, so any insert or removal must be followed by a rebind.
     */
    private ArrayList<CategoryModel> modelList;
    private Context mContext;
    private OnMoreClickListener mMoreClickListener;
    /**
     * Each ad-row bind overwrites this field, so it only refers to the latest request.
     */
    private NativeAd nativeAd;
    MaterialDialog dialog;

    public TekViewAdapter(Context c, ArrayList<CategoryModel> t) {
        this.mContext = c;
        this.modelList = t;
        // Built once per adapter, with indeterminate progress and the text "Please wait...".
        dialog = new MaterialDialog.Builder(mContext)
                .content("Please wait...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder mh = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only view types 0 and 1 are mapped, so every CategoryModel must carry one of these.
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.tek_item_recycler, parent, false);
                mh = new MyViewHolder(v);
                break;
            case 1:
                v = inflater.inflate(R.layout.nativead_layout, parent, false);
                mh = new NativAdViewHolder(v);
                break;
        }

        return mh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 0:
                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                CategoryModel categoryModel = modelList.get(position);

                myViewHolder.itemTxtTitle.setText(categoryModel.getCategory_name());
                myViewHolder.itemTxtMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This reports the position captured at bind time and a new empty
                        // NewModel. SetOnMoreClickListener must have been called before the link
                        // is tapped.
                        mMoreClickListener.onMoreClick(view, position, new NewModel());
                    }
                });

                // A new color is picked on every bind, so a row changes color when it scrolls out
                // and back in. Alpha 255 keeps it opaque, and each channel falls between 0 and
                // 255.
                Random random = new Random();
                int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                myViewHolder.bg.setBackgroundColor(color);

                // Every category row needs at least one video in childList. get(0) on an empty
                // list throws IndexOutOfBoundsException.
                String url = "https://img.youtube.com/vi/" + modelList.get(position).getChildList().get(0).getVideoId() + "/0.jpg";
                Glide.with(mContext).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.cardview_dark_background)).into(myViewHolder.imageView);
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The keyword is written under SharedPrefrenceUtils.Keyword, and the
                        // write's success result is ignored.
                        SharedPrefrenceUtils.setStringPreference(mContext, SharedPrefrenceUtils.Keyword, modelList.get(position).getCategory_keyword());

                        // This and the preference write both happen before startActivity, so the
                        // values are already set when TekVideoList is launched.
                        CategoryModel.category = modelList.get(position);
                        Intent intent = new Intent(mContext, TekVideoList.class);
                        // The category name travels as the CATEGORY_NAME extra.
                        intent.putExtra("CATEGORY_NAME", modelList.get(position).getCategory_name());
                        mContext.startActivity(intent);
                        // The two AppUtils calls run after the launch request, in this order.
                        AppUtils.viewNowFullScreenAd(mContext);
                        AppUtils.showFullScreenAd(mContext);
                    }
                });
                break;
            case 1:
                //Native ad view
                final NativAdViewHolder nativAdHolder = (NativAdViewHolder) holder;

                // The row is hidden until an ad loads, and it stays collapsed if the request
                // fails.
                nativAdHolder.nativeAdunit.setVisibility(View.GONE);
                // Instantiate a NativeAd object.
                nativeAd = new NativeAd(mContext, mContext.getString(R.string.fbnative_ad_id));
                nativeAd.setAdListener(new NativeAdListener() {

                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Native ad failed to load
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Native ad is loaded and ready to be displayed

                        if (ad == null) {
                            return;
                        }

                        // Render the ad view from the loaded native ad.
                        View adView = NativeAdView.render(mContext, (NativeAd) ad, NativeAdView.Type.HEIGHT_300);

                        // Replace any ad view an earlier bind of this row added.
                        nativAdHolder.nativeAdunit.removeAllViews();
                        // The previous rendered ad is cleared first, so a recycled row shows only
                        // the newest one.
                        nativAdHolder.nativeAdunit.addView(adView);

                        // Now that the view has been inflated and added, we can make it visible
                        nativAdHolder.nativeAdunit.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad was clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }
                });
                // Request an ad
                nativeAd.loadAd();
                break;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTxtTitle;
        protected ImageView imageView;
        protected TextView itemTxtMore;
        private View bg;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.itemTxtTitle = itemView.findViewById(R.id.item_txt_title);
            this.imageView = itemView.findViewById(R.id.img_user1);
            this.itemTxtMore = itemView.findViewById(R.id.item_txt_more);
            this.bg = itemView.findViewById(R.id.llline);
        }
    }

    public static class NativAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout nativeAdunit;

        public NativAdViewHolder(View itemView) {
            super(itemView);

            nativeAdunit = itemView.findViewById(R.id.native_ad_unit);
        }
    }

    @Override
    public int getItemCount() {
        // modelList must be non-null. Ad rows are counted as items.
        return modelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the model, so ad placeholders have to be CategoryModel items with
        // viewType 1.
        return modelList.get(position).getViewType();
    }

    //Callback for item clicks in this adapter
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int adapterPos, NewModel model);
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, NewModel model);
    }

    /**
     * Replaces any earlier listener. Rows read the field when tapped, so rows that are already
     * bound use the new one.
     */
    public void SetOnMoreClickListener(final OnMoreClickListener mMoreClickListener) {
        this.mMoreClickListener = mMoreClickListener;
    }
}

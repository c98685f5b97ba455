/*
 * Shows a mixed list of video rows and native ad rows, and each item's getViewType decides the
 * kind: 0 is a video and 1 is an ad. Video rows get a title and a Glide-loaded thumbnail, and taps
 * on them are reported to a listener with the position. Ad rows start hidden. Every bind requests
 * a new native ad, which is rendered into the row and revealed only after it loads. updateList
 * swaps in a new list and rebinds every row, which also issues fresh ad requests for the ad rows.
 */
package com.melvalia.videos.jakas.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.melvalia.videos.jakas.ModelClass.NewModel;
import com.melvalia.videos.jakas.R;

import java.util.ArrayList;

public class TekVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<NewModel.Item> modelList;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * Each ad bind overwrites this field, so it only refers to the most recently requested ad.
     */
    private NativeAd nativeAd;

    public TekVideoListAdapter(Context ctx, ArrayList<NewModel.Item> modelList) {
        this.mContext = ctx;
        this.modelList = modelList;
    }

    /**
     * The new list is stored by reference, not copied. notifyDataSetChanged rebinds every visible
     * row, including ad rows, which then load new ads.
     */
    public void updateList(ArrayList<NewModel.Item> lst) {
        this.modelList = lst;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder mh=null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only view types 0 and 1 have a layout here, so every item's getViewType must return one
        // of them.
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.tek_item_video_list, parent, false);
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

        // The holder's type matches getItemViewType for this position, so each cast below fits the
        // holder built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case 0:
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                myViewHolder.itemTxtTitle.setText(modelList.get(position).getTitle());

                String url = "https://img.youtube.com/vi/" + modelList.get(position).getVideoId() + "/0.jpg";
                Glide.with(mContext).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.colorThumb)).into(myViewHolder.imgUser);

                break;
            case 1:
                //Native ad view
                final NativAdViewHolder nativAdHolder = (NativAdViewHolder) holder;

                // The container is hidden before the request, so a recycled holder does not show
                // the previous ad while the new one loads. If loading fails, the row stays
                // collapsed.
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
                            // A null ad leaves the container hidden and untouched.
                            return;
                        }

                        // Render the ad view from the loaded native ad.
                        View adView = NativeAdView.render(mContext, (NativeAd) ad, NativeAdView.Type.HEIGHT_300);

                        // Replace any ad view an earlier bind of this row added.
                        nativAdHolder.nativeAdunit.removeAllViews();
                        // The old views are cleared first so a rebound row holds exactly one
                        // rendered ad instead of a stack of them.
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
        private ImageView imgUser;

        public MyViewHolder(final View itemView) {
            super(itemView);

            this.imgUser = itemView.findViewById(R.id.img_user1);
            this.itemTxtTitle = itemView.findViewById(R.id.item_txt_title1);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the row view, the adapter position and a new empty Item,
                    // not the bound item. The receiver must look the item up by position.
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), new NewModel.Item());
                }
            });
        }
    }

    /**
     * This class is static because it needs nothing from the adapter. It only holds the container
     * that receives the rendered ad.
     */
    public static class NativAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout nativeAdunit;

        public NativAdViewHolder(View itemView) {
            super(itemView);

            nativeAdunit = itemView.findViewById(R.id.native_ad_unit);
        }
    }

    @Override
    public int getItemCount() {
        // modelList must be non-null, because this reads its size directly. Ad rows are counted
        // here like any other item.
        return modelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the model itself, so the caller places ad placeholders in the
        // list as items with viewType 1.
        return modelList.get(position).getViewType();
    }

    //Callback for item clicks in this adapter
    public interface OnItemClickListener {
        /**
         * The position may be -1 if the row was detached before the tap was handled.
         */
        void onItemClick(View view, int position, NewModel.Item item);
    }

    /**
     * This must be set before a video row can be tapped.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}

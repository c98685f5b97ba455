/*
 * Shows at most the first five videos of a category as cards, each with a title and a thumbnail.
 * Glide loads each thumbnail from img.youtube.com using the item's video id. Card taps are
 * reported to a listener along with the row position.
 */
package com.melvalia.videos.jakas.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melvalia.videos.jakas.ModelClass.NewModel;
import com.melvalia.videos.jakas.R;

import java.util.ArrayList;

public class SingleItemListAdapter extends RecyclerView.Adapter<SingleItemListAdapter.SingleItemRowHolder> {

    /**
     * This may be null, and getItemCount then reports zero rows.
     */
    private ArrayList<NewModel.Item> itemsList;
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public SingleItemListAdapter(Context context, ArrayList<NewModel.Item> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tek_item_recycler_item, parent, false);

        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {

        holder.itemCardTxtTitle.setText(itemsList.get(i).getTitle());

        String url = "https://img.youtube.com/vi/" + itemsList.get(i).getVideoId() + "/0.jpg";

        // DiskCacheStrategy.ALL keeps both the fetched image and its resized versions on disk, so
        // rows scrolled back into view avoid the network. The thumb color fills the card until the
        // load completes.
        Glide.with(mContext).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.colorThumb)).into(holder.itemCardImg);

    }

    /**
     * The count is capped at five: null or an empty list gives 0, three items give 3, and twelve
     * items give 5. Because of this, onBindViewHolder only ever reads indexes 0 to 4.
     */
    @Override
    public int getItemCount() {
        if (itemsList != null) {
            if (itemsList.size() != 0) {
                if (itemsList.size() < 5) {
                    return itemsList.size();
                } else {
                    return 5;
                }
            }else{
                return 0;
            }
        }else{
            return 0;
        }
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView itemCardTxtTitle;
        protected ImageView itemCardImg;
        protected CardView cardView;

        public SingleItemRowHolder(View view) {
            super(view);

            this.itemCardTxtTitle = view.findViewById(R.id.item_card_txt_title);
            this.itemCardImg = view.findViewById(R.id.item_card_img);
            this.cardView = view.findViewById(R.id.video_card_main_view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets a newly constructed NewModel rather than the tapped item.
                    // The receiver must use the position to find the video.
                    mItemClickListener.onItemClick(view, getAdapterPosition(), new NewModel());
                }
            });
        }

    }
    //Callback for item clicks in this adapter
    public interface OnItemClickListener {
        /**
         * The position argument may be -1 when the row is no longer attached to an adapter
         * position.
         */
        void onItemClick(View view, int position, NewModel model);
    }

    /**
     * This must be called before a card can be tapped, since the click handler uses the field
     * without checking it.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}

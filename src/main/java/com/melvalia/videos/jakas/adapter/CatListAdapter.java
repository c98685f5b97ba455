/*
 * Shows a list of plain strings, inflating one item_cat row per entry with the string as its
 * title. It reports row taps to a listener along with the tapped adapter position.
 */
package com.melvalia.videos.jakas.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvalia.videos.jakas.R;

import java.util.List;

public class CatListAdapter extends RecyclerView.Adapter<CatListAdapter.SingleItemRowHolder> {

    /**
     * The constructor keeps the caller's list reference. Later edits to that list appear only
     * after the caller triggers a notify call.
     */
    private List<String> itemsList;
    private Context mContext;
    /**
     * SetOnItemClickListener must set this before any row can be tapped, because the click handler
     * calls it directly.
     */
    private OnItemClickListener mItemClickListener;

    public CatListAdapter(Context context, List<String> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cat, parent, false);

        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {

        holder.itemCardTxtTitle.setText(itemsList.get(i));

    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView itemCardTxtTitle;

        public SingleItemRowHolder(View view) {
            super(view);

            // The title view is looked up once per holder and then reused on every bind.
            this.itemCardTxtTitle = view.findViewById(R.id.item_card_txt_title);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) if the row was
                    // removed or the layout is still pending, so listeners should check for it.
                    mItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }

    }
    //Callback for item clicks in this adapter
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener. Holders that already exist pick up the new one because they
     * read the field at click time.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}

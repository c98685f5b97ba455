/*
 * Checks the two list adapters by laying them out in a real RecyclerView and tapping rows,
 * collecting the reported positions in clicked. CatListAdapter takes plain titles.
 * SingleItemListAdapter takes NewModel.Item videos and caps how many rows it shows.
 */
package com.melvalia.videos.jakas.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvalia.videos.jakas.ModelClass.NewModel;
import com.melvalia.videos.jakas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Starts empty in every test, since JUnit creates a new instance for each test method.
     */
    private final List<Integer> clicked = new ArrayList<>();

    /** Lays the adapter's rows out in a RecyclerView, as a screen would. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        // Applies the app theme so that the row layouts inflate with its attributes.
        context.setTheme(R.style.AppTheme);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // A fixed 720 by 4000 pixel frame lets every row these tests use be laid out, so each row
        // has a view holder to find and tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    private String rowTitle(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_card_txt_title)).getText().toString();
    }

    private void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static ArrayList<NewModel.Item> videos(int count) {
        ArrayList<NewModel.Item> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NewModel.Item item = new NewModel.Item();
            // Titles and ids count from 0: "video 0" with "id0", then "video 1" with "id1", and so
            // on.
            item.setTitle("video " + i);
            item.setVideoId("id" + i);
            items.add(item);
        }
        return items;
    }

    @Test
    public void catListShowsOneTitleARowAndReportsTheTappedRow() {
        CatListAdapter adapter = new CatListAdapter(context, Arrays.asList("News", "Music", "Sport"));
        adapter.SetOnItemClickListener(new CatListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicked.add(position);
            }
        });
        RecyclerView list = show(adapter);

        assertEquals(3, list.getChildCount());
        assertEquals("Music", rowTitle(list, 1));
        tap(list, 2);
        tap(list, 0);
        // Positions must come back in tap order, 2 and then 0.
        assertEquals(Arrays.asList(2, 0), clicked);
    }

    @Test
    public void singleItemListShowsAtMostFiveCardsAndReportsTheTappedRow() {
        // Seven videos go in, but at most five rows should come out.
        SingleItemListAdapter adapter = new SingleItemListAdapter(context, videos(7));
        adapter.SetOnItemClickListener(new SingleItemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NewModel model) {
                clicked.add(position);
            }
        });
        RecyclerView list = show(adapter);

        // Five children for seven items shows that the count is capped at five.
        assertEquals(5, list.getChildCount());
        // Row 4 is the fifth and last row shown, and it holds the item at index 4.
        assertEquals("video 4", rowTitle(list, 4));
        tap(list, 3);
        assertEquals(Arrays.asList(3), clicked);
    }

    @Test
    public void singleItemListShowsNothingForAnEmptyOrMissingList() {
        assertEquals(0, new SingleItemListAdapter(context, videos(0)).getItemCount());
        // A null list must count as empty rather than throw.
        assertEquals(0, new SingleItemListAdapter(context, null).getItemCount());
    }
}

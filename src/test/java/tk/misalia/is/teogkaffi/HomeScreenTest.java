package tk.misalia.is.teogkaffi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppTest {

    /** The feed's rows as the adapter binds them, each row's texts joined. */
    protected List<String> feedRows() {
        RecyclerView feed = activity.findViewById(R.id.recycler);
        RecyclerView.Adapter adapter = feed.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(feed, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(String.join(" | ", visibleTexts(holder.itemView)));
        }
        return rows;
    }

    @Test
    public void startShowsFourTabsAndTheServersFeed() {
        launch();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        // a new user starts on the card tab; the feed fills when its tab is shown
        tabs.getTabAt(0).select();
        settle();
        List<String> rows = feedRows();
        // no card yet, so no coupons: the two articles tagged for the app, then the three offers
        assertEquals(5, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Nýtt haustkaffi"));
        assertTrue(rows.get(1), rows.get(1).contains("Tvöfaldir punktar í október"));
        assertTrue(rows.get(2), rows.get(2).contains("Latte"));
        assertTrue(rows.get(3), rows.get(3).contains("Kanilsnúður"));
        assertTrue(rows.get(4), rows.get(4).contains("Kaffibaunir 250 g"));
    }
}

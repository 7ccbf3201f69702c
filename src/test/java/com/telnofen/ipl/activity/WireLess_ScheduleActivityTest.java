/*
 * Opens WireLess_ScheduleActivity for the ipl-2018 series with the same two extras the main menu
 * sends. It then checks the title, the five loaded rows, banner handling in a recycled row, and
 * search filtering through the search menu item. Everything runs in one test, so each step relies
 * on the state the step before it left.
 */
package com.telnofen.ipl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telnofen.ipl.R;
import com.telnofen.ipl.WireLess_Await;
import com.telnofen.ipl.backend.WireLess_Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WireLess_ScheduleActivityTest {

    @Test
    public void listsTheSeriesAndSearchNarrowsTheRows() throws Exception {
        WireLess_Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WireLess_ScheduleActivity.class)
                .putExtra("series_name", "ipl-2018").putExtra("full_name", "Indian Premier League 2018");
        WireLess_ScheduleActivity activity = Robolectric.buildActivity(WireLess_ScheduleActivity.class, intent).setup().get();
        assertEquals("Indian Premier League 2018", activity.getTitle());
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recyclerView_schedule);
        // Setup does not wait for the series data, so the test waits until the adapter reports all
        // five matches.
        WireLess_Await.until(() -> rows.getAdapter().getItemCount() == 5);

        // a recycled row: one banner on a third row however often it is bound, none on the rows between
        RecyclerView.Adapter adapter = rows.getAdapter();
        // A holder is created and bound by hand to mimic recycling: the same holder is bound to
        // several positions in turn.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, 0);
        ViewGroup banner = (ViewGroup) holder.itemView.findViewById(R.id.adViewContainer);
        // Binding position 3 after position 0 into the same holder must still leave exactly one
        // child in the container, so a repeated bind does not stack a second banner.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 3);
        assertEquals(1, banner.getChildCount());
        // Rebinding to position 1 must empty the container and hide it, so a recycled holder does
        // not carry a banner onto a plain row.
        adapter.bindViewHolder(holder, 1);
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());

        EditText search = (EditText) activity.findViewById(R.id.search);
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        // The filter applies as the text changes, with no submit: "KKR" keeps two of the five
        // rows, and "Eden" keeps one, so the match is not made on the team codes alone.
        search.setText("KKR");
        assertEquals(2, rows.getAdapter().getItemCount());
        search.setText("Eden");
        assertEquals(1, rows.getAdapter().getItemCount());
        // Text that matches nothing leaves zero rows rather than falling back to the full list.
        search.setText("no such team");
        assertEquals(0, rows.getAdapter().getItemCount());
        // The same menu item toggles the search field, so a second click hides it again.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertEquals(View.GONE, search.getVisibility());
    }
}

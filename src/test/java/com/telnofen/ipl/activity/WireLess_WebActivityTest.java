/*
 * Builds WireLess_WebActivity and checks that its toolbar is installed as the support action bar:
 * a title set through the action bar must appear on the toolbar view.
 */
package com.telnofen.ipl.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.Toolbar;

import com.telnofen.ipl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WireLess_WebActivityTest {

    @Test
    public void opensWithItsToolbarAsTheActionBar() {
        WireLess_WebActivity activity = Robolectric.setupActivity(WireLess_WebActivity.class);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        activity.getSupportActionBar().setTitle("Web");
        assertEquals("Web", toolbar.getTitle());
    }
}

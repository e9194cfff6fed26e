/*
 * Checks the pager adapter that builds one page per message. Two messages give a count of 2.
 * instantiateItem(container, 1) must add the page to the container, show the second message, and
 * place an AdView as the first child of the banner container with a positive minimum height.
 */
package com.melbetor.halatiandeibarati.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.melbetor.halatiandeibarati.R;
import com.melbetor.halatiandeibarati.model.Spacecraft;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MessageAdapterSpacecraftTest {

    @Test
    public void eachPageShowsItsMessageWithItsBanner() {
        // A started plain Activity supplies a themed context for inflating pages and creating the
        // AdView.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Spacecraft> spacecrafts = new ArrayList<>();
        for (String message : new String[]{"first", "second"}) {
            Spacecraft spacecraft = new Spacecraft();
            spacecraft.setMessage(message);
            spacecrafts.add(spacecraft);
        }
        MessageAdapterSpacecraft adapter = new MessageAdapterSpacecraft(activity, spacecrafts, 0);
        // instantiateItem needs only a ViewGroup to add the page to, so no real pager is built.
        FrameLayout pager = new FrameLayout(activity);
        assertEquals(2, adapter.getCount());

        // Position 1 maps to the second list entry, "second".
        View page = (View) adapter.instantiateItem(pager, 1);
        assertEquals(page, pager.getChildAt(0));
        assertEquals("second", ((TextView) page.findViewById(R.id.textMessage)).getText().toString());
        View banner = ((ViewGroup) page.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        // A positive minimum height shows the banner space is reserved before any ad loads.
        assertTrue(banner.getMinimumHeight() > 0);
    }
}

/*
 * Starts ListMessage with category extras and checks its rows against DatabaseHelper on the same
 * copied database. Covers the banner row inserted after the third message, the taps on a row
 * (slider, share, copy, favourite toggle) and the translate direction for Arabic and English
 * categories. Adapter positions after the banner are one higher than list indexes, and every
 * assertion below accounts for that shift.
 */
package com.melbetor.halatiandeibarati.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.melbetor.halatiandeibarati.Database.DatabaseHelper;
import com.melbetor.halatiandeibarati.R;
import com.melbetor.halatiandeibarati.model.Product;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ListMessageTest {

    private DatabaseHelper helper;

    /**
     * Gives the test a helper on the same database file the activity reads, so expected rows can
     * be fetched directly.
     */
    @Before
    public void copyDatabase() throws Exception {
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
    }

    /**
     * setup() runs the activity through onCreate to resume, so the list is built on return.
     */
    private ListMessage start(int ms, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListMessage.class)
                .putExtra("ms", ms).putExtra("mstitle", title);
        return Robolectric.buildActivity(ListMessage.class, intent).setup().get();
    }

    private View row(ListMessage activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerMessage);
        // Without a measure and layout pass, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null. The 3000-pixel height is enough for all
        // eight rows.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 320, 3000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheCategoryWithABannerRow() {
        ListMessage activity = start(0, "حالات إسلامية");
        ArrayList<Product> products = helper.getListProduct(0);
        assertEquals("حالات إسلامية", ((TextView) activity.findViewById(R.id.textTitle)).getText().toString());
        // Seven messages and one banner row between the third and the fourth.
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.recyclerMessage)).getAdapter().getItemCount());
        // Positions 0 to 2 map straight to messages 0 to 2.
        assertEquals(products.get(2).getMessage(), ((TextView) row(activity, 2).findViewById(R.id.tv_product_name)).getText().toString());
        assertTrue(row(activity, 3) instanceof AdView);
        // Position 4 shows message 3, and position 7 shows the last message, index 6.
        assertEquals(products.get(3).getMessage(), ((TextView) row(activity, 4).findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals(products.get(6).getMessage(), ((TextView) row(activity, 7).findViewById(R.id.tv_product_name)).getText().toString());
        row(activity, 4).findViewById(R.id.tv_product_name).performClick();
        // The slider receives the list index 3, not the adapter position 4.
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("PossMess", -1));
    }

    @Test
    public void rowOpensTheSliderSharesCopiesAndTogglesTheFavourite() {
        ListMessage activity = start(0, "حالات إسلامية");
        Product product = helper.getListProduct(0).get(1);
        View row = row(activity, 1);

        // Tapping the text opens ScreenSlideActivity at index 1 with the title and the whole list
        // as parcelled Products.
        row.findViewById(R.id.tv_product_name).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenSlideActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("PossMess", -1));
        assertEquals("حالات إسلامية", intent.getStringExtra("mstitle"));
        // The full list travels as parcelled Products, so the slider gets each message's text
        // without a query.
        ArrayList<Product> data = intent.getParcelableArrayListExtra("data");
        assertEquals(product.getMessage(), data.get(1).getMessage());

        // Tapping the row itself also opens the slider at index 1, but without a title extra.
        row.performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("PossMess", -1));
        assertEquals(null, intent.getStringExtra("mstitle"));

        // Share sends the message text as a plain-text ACTION_SEND intent.
        row.findViewById(R.id.shareMessageAllText).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(product.getMessage(), intent.getStringExtra(Intent.EXTRA_TEXT));

        // Copy puts the text on the clipboard and shows the copytext toast.
        row.findViewById(R.id.copyMessageText).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(product.getMessage(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copytext), ShadowToast.getTextOfLatestToast());

        // The icon starts as favorite2, becomes nofavorite once the message is a favourite, and
        // returns to favorite2 on the second tap, which removes it again.
        ImageView favourite = row.findViewById(R.id.addMessagefivorite);
        assertEquals(R.drawable.favorite2, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        assertEquals(product.getId(), helper.getFavoriteListProduct(1).get(0).getId());
        assertEquals(R.drawable.nofavorite, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        assertEquals(0, helper.getFavoriteListProduct(1).size());
        assertEquals(R.drawable.favorite2, shadowOf(favourite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void translateGoesToEnglishUpToId14296AndToArabicAbove() {
        // Category 0 rows (ids 1 to 7) open an Arabic-to-English page, and category 42 rows (from
        // id 14297) an English-to-Arabic one. Only these two ids are checked.
        ListMessage arabic = start(0, "");
        row(arabic, 0).findViewById(R.id.translateMessage).performClick();
        Intent intent = shadowOf(arabic).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().contains("sl=ar&tl=en"));
        // The text sent for translation is the message with a period appended.
        assertEquals(helper.getListProduct(0).get(0).getMessage() + ".", intent.getData().getQueryParameter("text"));

        ListMessage english = start(42, "");
        row(english, 0).findViewById(R.id.translateMessage).performClick();
        assertTrue(shadowOf(english).getNextStartedActivity().getDataString().contains("sl=en&tl=ar"));
    }
}

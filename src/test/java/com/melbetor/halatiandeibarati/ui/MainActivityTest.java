/*
 * Starts MainActivity in Robolectric and checks the launcher's lists. Covers the database copy on
 * first start, the Arabic and English cards and the intents they send, and the favourites and new
 * lists with their row actions. For the last two, the test changes flags through DatabaseHelper
 * before tapping the button, because those lists are queried at the tap. The rows shown follow the
 * list order, with the banner row after the third item, so the fourth item sits at position 4.
 */
package com.melbetor.halatiandeibarati.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.halatiandeibarati.Database.DatabaseHelper;
import com.melbetor.halatiandeibarati.R;
import com.melbetor.halatiandeibarati.model.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() drives onCreate, so createDataBase has run before the test touches the helper.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private RecyclerView list(MainActivity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerDepartment);
        recyclerView.measure(0, 0);
        // The measure and layout pass makes the RecyclerView bind visible rows; without it, view
        // holders are null.
        recyclerView.layout(0, 0, 320, 2000);
        return recyclerView;
    }

    private String text(RecyclerView recyclerView, int position, int id) {
        return ((TextView) recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartCopiesTheDatabaseOnceAndShowsTheArabicCategories() {
        MainActivity activity = start();
        // The copy goes under the app's files directory, not the default databases directory.
        assertTrue(new File(activity.getFilesDir(), "halatiandebarati/msgMoDbYes1.db").exists());
        RecyclerView recyclerView = list(activity);
        assertEquals(42, recyclerView.getAdapter().getItemCount());
        assertEquals("حالات إسلامية", text(recyclerView, 0, R.id.department_type));
        // Card 0 shows its message count as text, 1282.
        assertEquals("1282", text(recyclerView, 0, R.id.department_size));

        // A second start must leave the existing file alone, so the favourite added after the
        // first start survives.
        new DatabaseHelper(activity).addOrDeleteFavorite(1, 1);
        start();
        assertEquals(1, new DatabaseHelper(activity).getFavoriteListProduct(1).size());
    }

    @Test
    public void tappingACardOpensItsMessages() {
        MainActivity activity = start();
        // Card 1 sends its own position as "ms" and its title as "mstitle".
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListMessage.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("ms", -1));
        assertEquals("حالات  شوق", intent.getStringExtra("mstitle"));
    }

    @Test
    public void englishButtonShowsTheEnglishCategories() {
        MainActivity activity = start();
        activity.findViewById(R.id.buttonEnglish).performClick();
        RecyclerView recyclerView = list(activity);
        assertEquals(57, recyclerView.getAdapter().getItemCount());
        assertEquals("Encouragement", text(recyclerView, 1, R.id.department_type));
        recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The English card at position 1 sends ms 43, so these values are not the card positions.
        assertEquals(43, intent.getIntExtra("ms", -1));
        assertEquals("Encouragement", intent.getStringExtra("mstitle"));
    }

    @Test
    public void favouritesListAndDeleteFromIt() {
        MainActivity activity = start();
        DatabaseHelper helper = new DatabaseHelper(activity);
        // Ids 1, 3, 4 and 6 become favourites before the list is shown.
        for (int id : new int[]{1, 3, 4, 6}) {
            helper.addOrDeleteFavorite(id, 1);
        }
        activity.findViewById(R.id.buttonFavorites).performClick();
        // Restored scrolled to the banner row, which is then made before any message row.
        ((RecyclerView) activity.findViewById(R.id.recyclerDepartment)).scrollToPosition(3);
        RecyclerView recyclerView = list(activity);
        // Four favourites plus one banner row give 5.
        assertEquals(5, recyclerView.getAdapter().getItemCount());
        // Position 0 shows the first favourite in query order.
        assertEquals(helper.getFavoriteListProduct(1).get(0).getMessage(), text(recyclerView, 0, R.id.nameTxt));

        View row = recyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.nameTxt).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenSlideActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.getString(R.string.favorites), intent.getStringExtra("mstitle"));
        row.findViewById(R.id.shareAllText).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        row.findViewById(R.id.imagetanslatefavorite).performClick();
        // Message 1 comes from the Arabic part, so its translation targets English.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("tl=en"));

        // The fourth favourite stands below the banner row and is deleted from there.
        assertEquals(helper.getFavoriteListProduct(1).get(3).getMessage(), text(recyclerView, 4, R.id.nameTxt));
        // The row at position 4 holds the fourth favourite, id 6.
        recyclerView.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.deletefromfav).performClick();
        // 5 rows become 3: one favourite is gone and, with three left, nothing follows the third,
        // so the banner row goes too.
        assertEquals(3, recyclerView.getAdapter().getItemCount());
        // Ids 1, 3 and 4 remain in order, which confirms id 6 was the one deleted.
        assertEquals(4, helper.getFavoriteListProduct(1).get(2).getId());
        assertEquals(3, helper.getFavoriteListProduct(1).size());
    }

    @Test
    public void newListAndHideFromIt() {
        MainActivity activity = start();
        DatabaseHelper helper = new DatabaseHelper(activity);
        // Marking message 7 new gives four new messages: 2, 5, 14298 and 7.
        helper.hideOrShowMessageNew(7, 1);
        activity.findViewById(R.id.buttonNew).performClick();
        ((RecyclerView) activity.findViewById(R.id.recyclerDepartment)).scrollToPosition(3);
        RecyclerView recyclerView = list(activity);
        // Four messages plus the banner row give 5 rows, and position 4 holds the fourth message.
        assertEquals(5, recyclerView.getAdapter().getItemCount());
        assertEquals(helper.getNewListProduct(1).get(0).getMessage(), text(recyclerView, 0, R.id.nameTxt_new));
        assertEquals(helper.getNewListProduct(1).get(3).getMessage(), text(recyclerView, 4, R.id.nameTxt_new));

        View row = recyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.copyText_new).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(helper.getNewListProduct(1).get(0).getMessage(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Hiding row 0 leaves 3 messages and removes the banner row as well.
        row.findViewById(R.id.hidefrom_new).performClick();
        assertEquals(3, recyclerView.getAdapter().getItemCount());
        // The hidden message, id 2, now sits in list 2, the first row of the new list before
        // hiding.
        Product hidden = helper.getNewListProduct(2).get(0);
        assertEquals(2, hidden.getId());
    }
}

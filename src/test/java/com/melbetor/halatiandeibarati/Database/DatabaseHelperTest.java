/*
 * Drives DatabaseHelper against the database asset, copied fresh before each test. It covers
 * category, favourite and new-message queries, inserting and editing synced messages, storing ads
 * with date windows and looking up versions. Each test relies on the exact ids and order the asset
 * holds, so changing the asset breaks these numbers.
 */
package com.melbetor.halatiandeibarati.Database;

import static org.junit.Assert.assertEquals;

import com.melbetor.halatiandeibarati.model.AdsObject;
import com.melbetor.halatiandeibarati.model.Product;
import com.melbetor.halatiandeibarati.model.VerstionObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private DatabaseHelper helper;

    @Before
    public void copyDatabase() throws Exception {
        // Robolectric gives each test its own app data directory, so every test starts from an
        // unmodified copy.
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
    }

    /**
     * Keeps the query order, so each list comparison also checks the row order.
     */
    private static ArrayList<Integer> ids(ArrayList<Product> products) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Product product : products) {
            ids.add(product.getId());
        }
        return ids;
    }

    @Test
    public void listsAndFlags() {
        // Category 0 holds ids 1 to 7, in ascending order.
        assertEquals(java.util.Arrays.asList(1, 2, 3, 4, 5, 6, 7), ids(helper.getListProduct(0)));
        // The English part of the asset starts at id 14297 in category 42.
        assertEquals(14297, helper.getListProduct(42).get(0).getId());
        assertEquals(43, helper.getListProduct(42).get(0).getMesCut());

        // Flag 1 marks message 14297 as a favourite. The favourites list then holds only it, and
        // its category row reports favo 1.
        helper.addOrDeleteFavorite(14297, 1);
        assertEquals(java.util.Arrays.asList(14297), ids(helper.getFavoriteListProduct(1)));
        assertEquals(1, helper.getListProduct(42).get(0).getFavo());

        // In the asset, messages 2, 5 and 14298 are marked new.
        assertEquals(java.util.Arrays.asList(2, 5, 14298), ids(helper.getNewListProduct(1)));
        // Setting flag 2 on message 5 takes it out of list 1 and into list 2, leaving 2 and 14298.
        helper.hideOrShowMessageNew(5, 2);
        assertEquals(java.util.Arrays.asList(2, 14298), ids(helper.getNewListProduct(1)));
        assertEquals(java.util.Arrays.asList(5), ids(helper.getNewListProduct(2)));
    }

    @Test
    public void messageSync() {
        Product product = new Product();
        product.setId(20000);
        product.setMessage("New message");
        product.setMesCut(50);
        product.setNewMessage(1);
        product.setChanged("20270101");
        // Returns 0 for an absent id and the id itself once the row exists.
        assertEquals(0, helper.ChackUpdateNewMessage(20000));
        helper.setNewMessage(product);
        assertEquals(20000, helper.ChackUpdateNewMessage(20000));
        // Returns the row just inserted, id 20000 with changed "20270101".
        assertEquals(20000, helper.getIdNewMessage().getId());
        assertEquals("20270101", helper.getIdNewMessage().getChanged());
        // Being marked new puts it fourth in the new list, after 2, 5 and 14298.
        assertEquals(20000, helper.getNewListProduct(1).get(3).getId());

        product.setMessage("Edited message");
        product.setNewMessage(0);
        // Rewrites the row found by id. The text becomes "Edited message", and flag 0 takes it off
        // the new list, whose size falls back to 3.
        helper.updateNewMessage(product);
        // mesCut 50 places the row in getListProduct(49), second after that category's first
        // message.
        assertEquals("Edited message", helper.getListProduct(49).get(1).getMessage());
        assertEquals(3, helper.getNewListProduct(1).size());
    }

    private static AdsObject ad(String id, int fromDays, int toDays, String changed) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        // Milliseconds per day. The long literal makes fromDays * day long arithmetic, so large
        // offsets don't overflow an int.
        long day = 24L * 60 * 60 * 1000;
        AdsObject ad = new AdsObject();
        ad.setId(id);
        ad.setUrl("file:///ad" + id + ".png");
        ad.setTitle("ad" + id);
        // The date is today shifted by fromDays. A window of -1 to 1 is current, 2 to 5 is
        // upcoming, and -5 to -2 is over.
        ad.setStartDate(format.format(new Date(System.currentTimeMillis() + fromDays * day)));
        ad.setEndDate(format.format(new Date(System.currentTimeMillis() + toDays * day)));
        ad.setChanged(changed);
        ad.setLink("https://example.com/" + id);
        return ad;
    }

    @Test
    public void adsAndVersions() {
        // Each lookup on the empty ads table gives back a "0" placeholder, not null.
        assertEquals("0", helper.getIdAds().getChanged());
        assertEquals("0", helper.getChangedAds(1).getId());
        assertEquals("0", helper.getAds().getId());

        // Ad 1 runs from yesterday to tomorrow, so getAds returns it with all its fields.
        helper.setAds(ad("1", -1, 1, "3"));
        assertEquals("1", helper.getChangedAds(1).getId());
        assertEquals("3", helper.getIdAds().getChanged());
        AdsObject current = helper.getAds();
        assertEquals("1", current.getId());
        assertEquals("file:///ad1.png", current.getUrl());
        assertEquals("ad1", current.getTitle());
        assertEquals("https://example.com/1", current.getLink());
        // With only a running ad stored, getAdsUrl still reports "0".
        assertEquals("0", helper.getAdsUrl().getUrl());

        // Ad 2 starts in two days. getAdsUrl now returns its url, while getAds stays on ad 1.
        helper.setAds(ad("2", 2, 5, "4"));
        assertEquals("file:///ad2.png", helper.getAdsUrl().getUrl());
        assertEquals("4", helper.getIdAds().getChanged());
        assertEquals("1", helper.getAds().getId());

        // Rewriting ad 1 with a window that ended two days ago leaves no running ad, so getAds
        // falls back to "0". Its changed value, 5, becomes the one getIdAds reports.
        helper.updateAds(ad("1", -5, -2, "5"));
        assertEquals("5", helper.getIdAds().getChanged());
        assertEquals("0", helper.getAds().getId());

        VerstionObject version = new VerstionObject();
        version.setId("4");
        version.setMessage("Update");
        version.setChange("1.2");
        assertEquals("0", helper.getChangedVersion(4).getId());
        // Before the insert, version id 4 reads as the "0" placeholder; after it, the lookup finds
        // "4".
        helper.setVersion(version);
        assertEquals("4", helper.getChangedVersion(4).getId());
    }
}

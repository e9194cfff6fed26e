/*
 * Drives the slide screen under Robolectric against a real database the helper builds before each
 * test, checking message paging, favourites, sharing, translation, the toolbar menu and the two ad
 * paths. Each test opens the screen through start(), which hands over the product list, a start
 * position and a title. Assertions read back from the helper's favourite list, from the shadowed
 * activity's next started intent and from view state. The ad-image test must store an ad row and
 * prepare storage, permission and the image loader's provider before start(), because the screen
 * chooses between the stored ad and the banner as it opens.
 */
package com.melbetor.halatiandeibarati.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.melbetor.halatiandeibarati.Database.DatabaseHelper;
import com.melbetor.halatiandeibarati.R;
import com.melbetor.halatiandeibarati.model.AdsObject;
import com.melbetor.halatiandeibarati.model.Product;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ScreenSlideActivityTest {

    /**
     * Shared with the screen under test, so favourite toggles made by clicks can be read back
     * through it.
     */
    private DatabaseHelper helper;
    /**
     * Passed to the screen as its data extra; tests may edit entries before start() so the screen
     * sees the change.
     */
    private ArrayList<Product> products;

    @Before
    public void copyDatabase() throws Exception {
        // Runs before every test, so each one starts from a freshly created database and a freshly
        // loaded product list.
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
        products = helper.getListProduct(0);
    }

    private ScreenSlideActivity start() {
        // PossMess 2 selects the third product as the opening page, and mstitle is the text the
        // header shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenSlideActivity.class)
                .putParcelableArrayListExtra("data", products).putExtra("PossMess", 2).putExtra("mstitle", "حالات إسلامية");
        // setup() takes the activity through create, start and resume, so views are laid out and
        // listeners set when it returns.
        return Robolectric.buildActivity(ScreenSlideActivity.class, intent).setup().get();
    }

    private String text(ScreenSlideActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The banner sits right after imageAds; the pages hold containers with the same id. */
    private View banner(ScreenSlideActivity activity) {
        View adImage = activity.findViewById(R.id.imageAds);
        ViewGroup parent = (ViewGroup) adImage.getParent();
        // The view just after imageAds is a container whose first child is the banner view.
        return ((ViewGroup) parent.getChildAt(parent.indexOfChild(adImage) + 1)).getChildAt(0);
    }

    @Test
    public void opensAtTheGivenMessageAndActsOnIt() {
        // Surrounding spaces and a newline let the send step below check that the shared text is
        // trimmed.
        products.get(2).setMessage("  " + products.get(2).getMessage() + "\n");
        ScreenSlideActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        // The shown position is one-based, so pager index 2 reads as "3".
        assertEquals("3", text(activity, R.id.fromSizeMessage));
        assertEquals("7", text(activity, R.id.allSizeMessage));
        assertEquals("حالات إسلامية", text(activity, R.id.textmessagefromList));

        ImageView favourite = activity.findViewById(R.id.nofavinmessage);
        favourite.performClick();
        // After one click the favourite list for 1 holds exactly this product as its first entry.
        assertEquals(products.get(2).getId(), helper.getFavoriteListProduct(1).get(0).getId());
        assertEquals(R.drawable.nofavorite, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        // A second click on the same icon removes it again, leaving that favourite list empty.
        favourite.performClick();
        assertEquals(0, helper.getFavoriteListProduct(1).size());

        activity.findViewById(R.id.fabsendmessage).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(products.get(2).getMessage().trim(), sent.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.imagetanslate).performClick();
        // Translation opens a web address whose query asks for English output.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("tl=en"));
    }

    @Test
    public void menuShowsAboutSharesTheAppAndFallsBackToTheWebStore() {
        ScreenSlideActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // The About item shows a dialog that the OK button dismisses.
        toolbar.getMenu().performIdentifierAction(R.id.menuAbout, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.buttonOk).performClick();
        assertFalse(dialog.isShowing());

        toolbar.getMenu().performIdentifierAction(R.id.menushare, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Shared text is the link string resource followed by the app's store page address.
        assertEquals(activity.getString(R.string.link) + "https://play.google.com/store/apps/details?id=com.melbetor.halatiandeibarati",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Only a browser answers: market: links fail and the web page opens instead.
        String moreApps = "https://play.google.com/store/search?q=pub:Example Developer";
        String rate = "http://play.google.com/store/apps/details?id=com.melbetor.halatiandeibarati";
        // Only these two web addresses resolve to an activity, so the market intents the menu
        // items try first find nothing.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        for (String url : new String[]{moreApps, rate}) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        }
        // With checking on, starting an unresolved intent throws, which sends both menu items down
        // their web-page fallback.
        shadowOf(activity.getApplication()).checkActivities(true);
        toolbar.getMenu().performIdentifierAction(R.id.moreapp, 0);
        assertEquals(moreApps, shadowOf(activity).getNextStartedActivity().getDataString());
        toolbar.getMenu().performIdentifierAction(R.id.evaluationapp, 0);
        assertEquals(rate, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withNoCurrentAdTheBannerIsLoaded() {
        ScreenSlideActivity activity = start();
        View banner = banner(activity);
        // Height comes from setAdSize and the background from loadAd, so both being set shows the
        // banner was sized and loaded.
        assertTrue(banner instanceof AdView);
        assertTrue(banner.getMinimumHeight() > 0);
        assertNotNull(banner.getBackground());
    }

    @Test
    public void currentAdImageIsFetchedCachedShownAndOpensItsLink() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        FileOutputStream out = new FileOutputStream(image);
        // A real 32 by 8 PNG in the cache folder gives the ad a file URL the image loader can read
        // without a network.
        Bitmap.createBitmap(32, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        long day = 24L * 60 * 60 * 1000;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        AdsObject ad = new AdsObject();
        ad.setId("1");
        ad.setUrl(Uri.fromFile(image).toString());
        ad.setTitle("promo");
        // Start one day back and end one day ahead in yyyyMMdd form make the ad current whenever
        // the test runs.
        ad.setStartDate(format.format(new Date(System.currentTimeMillis() - day)));
        ad.setEndDate(format.format(new Date(System.currentTimeMillis() + day)));
        // The changed value and the title together form the cached file name, here 7 plus promo
        // giving 7promo.
        ad.setChanged("7");
        ad.setLink("https://example.com/offer");
        helper.setAds(ad);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering the image loader's provider under this authority lets it initialise when the
        // screen asks it to load.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.melbetor.halatiandeibarati.com.squareup.picasso");

        ScreenSlideActivity activity = start();
        File cached = new File(Environment.getExternalStorageDirectory(), "halati/images/7promo");
        // The image is fetched and written off the main thread, so the loop sleeps and idles the
        // main looper until the file appears, for at most 100 rounds of 50 ms sleep each.
        for (int i = 0; i < 100 && !cached.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(cached.exists());
        ImageView adImage = activity.findViewById(R.id.imageAds);
        assertEquals(View.VISIBLE, adImage.getVisibility());
        // A drawable not built from a resource reports -1, showing the loaded bitmap replaced any
        // placeholder image.
        assertEquals(-1, shadowOf(adImage.getDrawable()).getCreatedFromResId());
        // While the ad image shows, the banner gets no minimum height.
        assertEquals(0, banner(activity).getMinimumHeight());

        adImage.performClick();
        // Clicking the ad image opens the ad's stored link.
        assertEquals("https://example.com/offer", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

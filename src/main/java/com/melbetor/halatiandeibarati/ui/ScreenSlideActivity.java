/*
 * Shows a swipeable pager of messages handed over in the launching intent, starting at the chosen
 * message, with a page counter and favourite, share and translate buttons that act on the page
 * being scrolled. onCreate reads the extras "mstitle", "data" and "PossMess", builds the toolbar
 * menu (about dialog, share app, more apps, rate), and then fills the ad area. The ad area is
 * either an adaptive AdMob banner or an ad image that Picasso downloads once into external storage
 * and later loads from that file. DatabaseHelper supplies the ad record and saves each favourite
 * toggle, while the in-memory product list keeps the icons in step between pages.
 */
package com.melbetor.halatiandeibarati.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melbetor.halatiandeibarati.Database.DatabaseHelper;
import com.melbetor.halatiandeibarati.R;
import com.melbetor.halatiandeibarati.adapter.MessageAdapter;
import com.melbetor.halatiandeibarati.model.AdsObject;
import com.melbetor.halatiandeibarati.model.Product;
import com.melbetor.halatiandeibarati.model.Spacecraft;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.melnykov.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;

public class ScreenSlideActivity extends FragmentActivity {
    private static final int NUM_PAGES = 5;

    private ViewPager mPager;

    private PagerAdapter mPagerAdapter;
    private DatabaseHelper mDBHelper;
    ImageView imageView,imageViewtranslat,imageViewAds;
    private ArrayList<Product> mProductList;
    private Product product;
    private int messPos,textPos;
    TextView textFromSizeMessag,textallSizeMessag,textmessagefromList;
    FloatingActionButton flaSendMessages;
    ViewGroup viewGroup;
    View dialogView;
    String value_gettext;
    Button button;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    AdsObject adsObject;
    String imageName=null;
    ArrayList<Spacecraft> spacecrafts;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only reacts to results
     * carrying this same code.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    private AdView mAdView;

    //ads
    private FrameLayout adContainerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);
        // The completion listener is empty, so nothing waits for initialization before loadBanner
        // calls loadAd.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);
        // Create an AdView and set the ad unit ID on it.
        mAdView = new AdView(this);
        // The AdView is added to the container here without a size; loadBanner must set the
        // adaptive size before loadAd is called.
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.addView(mAdView);
        adsObject=new AdsObject();
        product=new Product();
        mDBHelper = new DatabaseHelper(this);
        mPager = findViewById(R.id.pager);
         imageView=findViewById(R.id.nofavinmessage);
        final Toolbar   toolbar = findViewById(R.id.toolbar);
        textallSizeMessag=findViewById(R.id.allSizeMessage);
        textFromSizeMessag=findViewById(R.id.fromSizeMessage);
        textmessagefromList=findViewById(R.id.textmessagefromList);
        Bundle bundle=this.getIntent().getExtras();
        // getExtras() must be non-null here; an intent with no extras makes this line throw.
        value_gettext=bundle.getString("mstitle");
        flaSendMessages=findViewById(R.id.fabsendmessage);
        viewGroup = findViewById(android.R.id.content);
        // Passing the parent with attachToRoot false gives the dialog view layout params without
        // attaching it; the single dialog built from it is reused each time About is chosen.
        dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog, viewGroup, false);
        button=dialogView.findViewById(R.id.buttonOk);
        builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        alertDialog = builder.create();
        imageViewAds=findViewById(R.id.imageAds);
        // Java string concatenation turns a null into the text "null", so if either getter returns
        // null the result contains "null" (for example null plus "a.png" gives "nulla.png"); the
        // checks below rely on this.
        String titleImage=mDBHelper.getAds().getChanged()+mDBHelper.getAds().getTitle();

        if(titleImage.contains("null"))
        {
            imageViewAds.setVisibility(View.VISIBLE);

            loadBanner();

        }


        toolbar.setTitle(R.string.app_name);
        adsObject=mDBHelper.getAds();
        textmessagefromList.setText(""+value_gettext);

        toolbar.inflateMenu(R.menu.menu);





        imageViewAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adsObject=mDBHelper.getAds();
                // Integer.parseInt throws on a non-numeric id; only ids above 0 open the stored
                // link in a viewer.
                if(Integer.parseInt(adsObject.getId())>0)
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adsObject.getLink()));
                    startActivity(intent);
                }
            }
        });
        // Each menu item id is tested by its own if, so only the matching block runs; returning
        // false reports the click as not consumed.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if(item.getItemId()==R.id.menuAbout) {

                    alertDialog.show();
                }

                    if (item.getItemId() == R.id.menushare) {

                        String appPackageName = getApplication().getPackageName();
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // The shared text is the string resource followed by the store page URL
                        // built from this app's package name.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.link)+"https://play.google.com/store/apps/details?id=" + appPackageName);
                        shareIntent.setType("text/plain");
                        startActivity(shareIntent);

                    }

                        if(item.getItemId()==R.id.moreapp) {

                            // The market: scheme needs a store app; without one,
                            // ActivityNotFoundException falls back to the same search on the web.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Developer")));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Example Developer")));
                            }

                        }

                if(item.getItemId()==R.id.evaluationapp)
                {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // These flags keep the store page out of this task's back stack and open it as
                    // a separate document in its own task.
                    myAppLinkToMarket.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }

            return false;

            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });




         // The list comes from the parcelable extra "data" and the start index from "PossMess";
         // the index must lie within the list or get(pos) throws.
         mProductList=getIntent().getParcelableArrayListExtra("data");
        int pos=getIntent().getExtras().getInt("PossMess");
        messPos=pos;

        // A favo value of 0 shows favorite2 and any other value shows nofavorite; onPageSelected
        // uses the same mapping.
        if(mProductList.get(pos).getFavo()==0)
        {
            imageView.setImageResource(R.drawable.favorite2);
        }
        else
        {
            imageView.setImageResource(R.drawable.nofavorite);
        }
         mPager.setAdapter(new MessageAdapter(this,mProductList,pos));

         // Only the total is set here; the current page number is written in onPageScrolled.
         textallSizeMessag.setText(""+mProductList.size());

        mPager.setCurrentItem(pos);
        // Looks up the same view ids again, so imageView keeps pointing at the same favourite
        // icon.
        imageView=findViewById(R.id.nofavinmessage);
        imageViewtranslat=findViewById(R.id.imagetanslate);


        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // ViewPager calls this many times during a swipe, and position is the first page
            // currently shown. Each call rebinds the favourite, share and translate listeners to
            // that index, so the buttons act on the page at the left edge.
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

                // Pages count from 1 for the reader, so the first page shows 1.
                textFromSizeMessag.setText(""+(position + 1));
                Log.d("aasdfasdfasdf",""+mProductList.get(position).getId());

               if(mProductList.get(position).getFavo()==1) {

                   imageView.setImageResource(R.drawable.nofavorite);
               }
               else
               {
                   imageView.setImageResource(R.drawable.favorite2);
               }


                // The toggle flips favo in the list and writes the same value to the database, so
                // the icon stays right when the user returns to this page. For example 0 becomes
                // 1, nofavorite is shown, and addOrDeleteFavorite(id, 1) is called.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(mProductList.get(position).getFavo()==0)
                        {
                            Log.d("fffff",""+mProductList.get(position).getId());
                            imageView.setImageResource(R.drawable.nofavorite);
                            mProductList.get(position).setFavo(1);
                            mDBHelper.addOrDeleteFavorite(mProductList.get(position).getId(),1);

                        }
                        else {

                            mDBHelper.addOrDeleteFavorite(mProductList.get(position).getId(),0);
                            imageView.setImageResource(R.drawable.favorite2);
                            mProductList.get(position).setFavo(0);
                        }
                    }
                });


                // Shares the trimmed message text of the bound page as plain text; getMessage()
                // must not be null here.
                flaSendMessages.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, mProductList.get(position).getMessage().trim());
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                    }
                });





                imageViewtranslat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Messages with id up to and including 14296 go to translateToEn, and
                        // higher ids go to translateToAr; for example id 14296 goes to En and
                        // 14297 goes to Ar.
                        if(mProductList.get(position).getId()<=14296)
                        {
                            Translate.translateToEn(ScreenSlideActivity.this,""+mProductList.get(position).getMessage());

                        }
                        else
                        {
                            Translate.translateToAr(ScreenSlideActivity.this,""+mProductList.get(position).getMessage());
                        }

                    }
                });



            }

            // Only the favourite icon is refreshed here; the click listeners are rebound in
            // onPageScrolled.
            @Override
            public void onPageSelected(int position) {

                if(mProductList.get(position).getFavo()==0)
                {
                    imageView.setImageResource(R.drawable.favorite2);
                }
                else
                {
                    imageView.setImageResource(R.drawable.nofavorite);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The ad image block runs only when external storage is mounted and the API level is M or
        // above; otherwise neither the file image nor the banner is set up by this block.
        String status = Environment.getExternalStorageState();


        try {

            Log.d("lllllll","imageName");
            if (Environment.MEDIA_MOUNTED.equals(status)) {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Without write permission the image is not loaded on this pass; the
                    // permission result handler only logs, so the image appears in a later
                    // onCreate.
                    if(checkPermission()) {

                        // The cache path is <external storage>/halati/images/ followed by the
                        // concatenated changed+title string.
                        File imageFile = new File(Environment.getExternalStorageDirectory().toString(),"halati/images/"+titleImage);

                        // A "null" in the name means the ad record is incomplete, so the image
                        // view is hidden and the banner is loaded instead.
                        if(titleImage.contains("null"))
                        {
                            Log.d("nnbnnnbnnn","nnbnnbnn");
                            imageViewAds.setVisibility(View.GONE);
                            loadBanner();

                        }
                        else {


                            // Creates the whole folder chain when missing; the boolean result is
                            // not checked, and a failure surfaces later when the file is written
                            // or read.
                            imageFile.getParentFile().mkdirs();
                            if (!imageFile.exists()) {
                                // Download the ad image and cache it in the file.
                                Target target = Constense.TargetImage(this, imageViewAds, imageFile);
                                // Picasso keeps targets only through weak references, so storing
                                // the target as the view's tag holds it strongly until the
                                // download finishes.
                                imageViewAds.setTag(target);

                                Picasso.get().load(mDBHelper.getAds().getUrl())
                                        .placeholder(R.drawable.ads1)
                                        .error(R.drawable.ads1)
                                        .into(target);
                            } else {
                                // An existing cached file is loaded straight from disk; ads1 is
                                // shown while loading and if decoding fails.
                                Picasso.get()
                                        .load(imageFile)
                                        .placeholder(R.drawable.ads1)
                                        .error(R.drawable.ads1)
                                        .into(imageViewAds);
                            }
                        }
                    }else {
                        requestPermission();
                    }
                }



            }

        }catch (Exception e)
        {
            // Any exception from storage, Picasso or the banner setup is logged here and does not
            // stop the activity.
            Log.e("ScreenSlideActivity", "Ad image or banner failed", e);
        }




    }

    /**
     * The size is set before loadAd because the AdView was created without one.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get adaptive ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the pixel width to dp, for example 1080 px at density 2.625 gives 411 dp, since
        // the adaptive size API takes its width in dp.
        int adWidth = (int) (widthPixels / density);

        // The SDK chooses the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reports only whether WRITE_EXTERNAL_STORAGE is already granted; it does not prompt the user.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;
        } else {

            return false;
        }
    }
    /**
     * Both branches make the same request with code 100 whatever the rationale check returns; the
     * answer arrives in onRequestPermissionsResult.
     */
    private void requestPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},PERMISSION_REQUEST_CODE);

        } else {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},PERMISSION_REQUEST_CODE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before reading the first entry; either way the outcome is only logged.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("value", "Permission Granted, Now you can use local drive .");

            } else {
                Log.e("value", "Permission Denied, You cannot use local drive .");
            }
        }
    }
}

/*
 * Shows a list of Spacecraft messages in a pager, one page per entry, with each page holding the
 * entry's message and its own banner ad. When the pager asks for a page, instantiateItem inflates
 * the page layout and stores its ad container in adContainerView. getAdSize then measures that
 * container, and the new AdView is sized, loaded and added to it. The page view is also the key
 * returned to the pager, which isViewFromObject and destroyItem both depend on. The constructor's
 * context must be an Activity, because it is cast to one.
 */
package com.melbetor.halatiandeibarati.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.melbetor.halatiandeibarati.R;
import com.melbetor.halatiandeibarati.model.Spacecraft;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MessageAdapterSpacecraft extends PagerAdapter {
    private Context mContext;
    private ArrayList<Spacecraft> spacecrafts;
    private int pos;
    private Activity mainActivity;
    private FrameLayout adContainerView;
    public MessageAdapterSpacecraft(Context context, ArrayList<Spacecraft> spacecrafts,int pos) {
        mContext = context;
        this.spacecrafts=spacecrafts;
        this.pos=pos;
        mainActivity = (Activity) mContext;
    }

    @Override
    public int getCount() {
        // One page per entry, so an empty list gives a pager with no pages.
        return  spacecrafts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches because instantiateItem returns the page view itself as the key for its
        // position.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {

        View view = View.inflate(mContext, R.layout.fragment_screen_slide_page, null);
        TextView textView=view.findViewById(R.id.textMessage);
        // Kept in a field so that getAdSize, called a few lines later, can measure it. Every new
        // page overwrites it.
        adContainerView = view.findViewById(R.id.ad_view_container);
        AdView adView = new AdView(mContext);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        float density = mContext.getResources().getDisplayMetrics().density;
        // Scales the smart banner height by the screen density to get pixels, so a density of 2.0
        // doubles it.
        int adHeight = Math.round(AdSize.SMART_BANNER.getHeight() * density);
        adView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, adHeight));
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adContainerView.addView(adView);
        collection.addView(view, 0);
        // position comes from the pager and stays below getCount, so it is a valid index into the
        // list.
        textView.setText(spacecrafts.get(position).getMessage());
        return view;

    }
    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }


    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = mainActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The container was inflated moments ago and has not been laid out yet, so its width here
        // is 0 and the screen width is used instead.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Adaptive banner sizes are requested in dp. For example, 1080 px at density 2.75 gives
        // 392.7, which the cast cuts to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize((Activity) mContext, adWidth);
    }
}

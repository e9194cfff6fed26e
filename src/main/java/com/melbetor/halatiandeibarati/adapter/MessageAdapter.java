/*
 * Pages through the messages of a Product list in a ViewPager, one page per item. instantiateItem
 * inflates a page, adds it to the container and returns the view itself as the page key.
 * isViewFromObject and destroyItem rely on that key being the view.
 */
package com.melbetor.halatiandeibarati.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.melbetor.halatiandeibarati.R;
import com.melbetor.halatiandeibarati.model.Product;

import java.util.ArrayList;

public class MessageAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<Product> mProductList;
    private int pos;

    public MessageAdapter(Context context, ArrayList<Product> productList, int p) {
        this.mContext = context;
        this.mProductList = productList;
        this.pos = p;
    }

    @Override
    public int getCount() {
        return mProductList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Works because instantiateItem returns the page view itself as its key.
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.fragment_screen_slide_page, null);

        final TextView tv = view.findViewById(R.id.textMessage);
        container.addView(view, 0);
        tv.setText(mProductList.get(position).getMessage());
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so the cast holds and removing it frees the page.
        container.removeView((View) object);

    }
}

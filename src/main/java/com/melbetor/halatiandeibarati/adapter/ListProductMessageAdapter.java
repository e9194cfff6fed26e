package com.melbetor.halatiandeibarati.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.halatiandeibarati.Database.DatabaseHelper;
import com.melbetor.halatiandeibarati.R;
import com.melbetor.halatiandeibarati.model.Product;
import com.melbetor.halatiandeibarati.ui.ScreenSlideActivity;
import com.melbetor.halatiandeibarati.ui.Translate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Message list with a banner ad in every sixth row. Content rows open the slider, translate,
 * share, copy and toggle favorite.
 */
public class ListProductMessageAdapter extends RecyclerView.Adapter<ListProductMessageAdapter.ViewHolder> {

    /**
     * Codes returned by getItemViewType and checked in onCreateViewHolder. The two values must
     * differ.
     */
    int AD_TYPE = 0;
    int CONTENT_TYPE = 1;
    private DatabaseHelper mDBHelper;
    private ArrayList<Product> mProductList;

    private LayoutInflater inflater;

    private Context mContext;

    private Activity mainActivity;

    private String title;
    private FrameLayout adContainerView;

    public ListProductMessageAdapter(Context context, ArrayList<Product> mData, String title) {
        this.inflater = LayoutInflater.from(context);
        this.mProductList = mData;
        // The context must be an Activity, or this cast throws ClassCastException. The AdView and
        // getAdSize both need the Activity.
        this.mainActivity = (Activity) context;
        this.mContext = context;
        this.title = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder creation replaces this helper. Favorite clicks read the field when they
        // happen, not when the row was bound.
        mDBHelper = new DatabaseHelper(mContext);
        ViewHolder viewHolder;
        if (viewType == AD_TYPE) {
            AdView adView = new AdView(mainActivity);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // getAdSize reads adContainerView, which only content holders set. Before the first
            // one it falls back to the screen width.
            adView.setAdSize(getAdSize());

            // Calculate the height to set to the AdView.
            float density = mainActivity.getResources()
                    .getDisplayMetrics().density;
            int adHeight = Math.round(AdSize.SMART_BANNER.getHeight() * density);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, adHeight);
            adView.setLayoutParams(params);// set height of the ad

            adView.loadAd(new AdRequest.Builder().build());

            viewHolder = new ViewHolder(adView);
        } else {
            View v = inflater.inflate(R.layout.item_listview_message, parent, false);
            viewHolder = new ViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int row) {
        // Must use the same test as getItemViewType. Ad holders have no child views, so binding
        // them would throw NullPointerException. Rows 3, 9, 15, ... are never bound.
        if (row % 6 != 3) {
            // Each banner row above this one moves the message index down by one.
            final int position = row - (row + 2) / 6;
            System.out.println(mProductList.get(position));
            // The name is trimmed but the description keeps its original whitespace.
            holder.tvName.setText(mProductList.get(position).getMessage().trim());
            holder.tvDescription.setText(mProductList.get(position).getMessage());
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ScreenSlideActivity.class);
                    // The whole list goes into the Intent, so Product must stay Parcelable.
                    // PossMess indexes this same list.
                    intent.putParcelableArrayListExtra("data", mProductList);
                    // Only taps on the name send "trin" and "mstitle". Row taps below send
                    // neither.
                    intent.putExtra("trin", 1);
                    intent.putExtra("PossMess", position);
                    intent.putExtra("mstitle", title);
                    mContext.startActivity(intent);
                }
            });

            // Show whether the message is in the favorites list
            if (mProductList.get(position).getFavo() == 0) {
                holder.imageaddfivorite.setImageResource(R.drawable.favorite2);
            } else {
                holder.imageaddfivorite.setImageResource(R.drawable.nofavorite);
            }
            holder.imagetrans.findViewById(R.id.translateMessage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The boundary is inclusive: id 14296 goes to translateToEn and 14297 goes to
                    // translateToAr. A "." is appended before translating.
                    if (mProductList.get(position).getId() <= 14296) {
                        Translate.translateToEn(mContext, mProductList.get(position).getMessage() + ".");
                    } else {
                        Translate.translateToAr(mContext, mProductList.get(position).getMessage() + ".");
                    }
                }
            });

            // Open the messages in the slide screen at this message
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ScreenSlideActivity.class);
                    intent.putParcelableArrayListExtra("data", mProductList);
                    intent.putExtra("PossMess", position);
                    mContext.startActivity(intent);
                }
            });

            // Share the message text
            holder.imageshareAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mProductList.get(position).getMessage());
                    shareIntent.setType("text/plain");
                    mContext.startActivity(shareIntent);
                }
            });

            // Copy the message text to the clipboard
            holder.imagecopyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", mProductList.get(position).getMessage());
                    clipboard.setPrimaryClip(clip);
                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.copytext), Toast.LENGTH_SHORT);
                    toast.show();
                }
            });

            // Add the message to or remove it from the favorites list
            holder.imageaddfivorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order: database first, then the icon, then the in-memory flag. A later
                    // rebind from mProductList then shows the same state without querying again.
                    if (mProductList.get(position).getFavo() == 0) {
                        mDBHelper.addOrDeleteFavorite(mProductList.get(position).getId(), 1);
                        holder.imageaddfivorite.setImageResource(R.drawable.nofavorite);
                        mProductList.get(position).setFavo(1);
                    } else {
                        mDBHelper.addOrDeleteFavorite(mProductList.get(position).getId(), 0);
                        holder.imageaddfivorite.setImageResource(R.drawable.favorite2);
                        mProductList.get(position).setFavo(0);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A banner row after the third message and after each fifth from there, when a message
        // follows it.
        return mProductList.size() + (mProductList.size() + 1) / 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 3, 9, 15, ... become ads, one in every six rows, added to the messages'
        // rows.
        if (position % 6 == 3) {
            return AD_TYPE;
        }
        return CONTENT_TYPE;
    }

    // Determine the size of the ad.
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = mainActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This is the container from the most recently created content holder. It reads 0 until
        // that view has been laid out, or while no content holder has been created.
        float adWidthPixels = adContainerView == null ? 0 : adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts to dp, truncating. Example: 1080 px at density 2.625 gives 411.4, which becomes
        // 411.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize((Activity) mContext, adWidth);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public TextView tvName;
        public TextView tvPrice;
        public TextView tvDescription;
        ImageView imageshareAllText, imagecopyText, imageaddfivorite, imagetrans;
        LinearLayout linearLayout;

        public ViewHolder(View v) {
            super(v);
            // Ad holders skip every lookup, so all their fields stay null.
            if (!(itemView instanceof AdView)) {
                mTextView = v.findViewById(R.id.text);
                tvName = v.findViewById(R.id.tv_product_name);
                tvPrice = v.findViewById(R.id.tv_product_price);
                tvDescription = v.findViewById(R.id.tv_product_description);
                imageshareAllText = v.findViewById(R.id.shareMessageAllText);
                imagecopyText = v.findViewById(R.id.copyMessageText);
                // Writes the adapter's field, not a holder field, so each new content holder
                // overwrites it.
                adContainerView = v.findViewById(R.id.ad_view_container);
                imageaddfivorite = v.findViewById(R.id.addMessagefivorite);
                imagetrans = v.findViewById(R.id.translateMessage);
                linearLayout= v.findViewById(R.id.linearLayout_recyclerview);

            }
        }
    }
}

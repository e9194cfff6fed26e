/*
 * Shows favourite messages in a RecyclerView with ad rows mixed in by position. getItemViewType
 * and onBindViewHolder both test row % 6 == 3 to find ad rows, and getItemCount adds one row per
 * ad. onBindViewHolder maps every other row back to a list index. Each content ViewHolder writes
 * its ad container into the shared adContainerView field, and getAdSize reads that field when an
 * ad row is created. The buttons on a message row open ScreenSlideActivity, translate, share or
 * copy the message, or remove it from favourites through DatabaseHelper.
 */
package com.melbetor.halatiandeibarati.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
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
 * Favourites list in which every sixth row from position 3 (3, 9, 15, ...) is a banner ad. The
 * ad rows are counted on top of the entries, which move down past them.
 */
public class MyAdapterFav extends RecyclerView.Adapter<MyAdapterFav.ViewHolder> {


    /**
     * getItemViewType returns these codes and onCreateViewHolder compares against them: 0 marks an
     * ad row and 1 a message row.
     */
    int AD_TYPE = 0;
    int CONTENT_TYPE = 1;
    private ArrayList<Product> mProductList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Assigned in onCreateViewHolder, so a new helper replaces this one every time a holder is
     * created. The remove button uses whichever helper is current.
     */
    private DatabaseHelper mDBHelper;

    private Activity mainActivity;
    /**
     * Every content ViewHolder overwrites this as it is constructed, so it holds the container of
     * the most recently built message row. Only getAdSize reads it.
     */
    private FrameLayout adContainerView;

    private String title;
    public MyAdapterFav(Context ctx, ArrayList<Product> productList,String title) {
        inflater = LayoutInflater.from(ctx);
        this.mProductList = productList;
        // Casting fails at construction if ctx is not an Activity. getAdSize also needs the
        // Activity's window manager.
        mainActivity = (Activity) ctx;
        this.mContext = ctx;
        this.title=title;

    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public TextView tvName;
        public TextView tvDescription;
        public TextView tvPrice;
        ImageView  imageshareAllText,imagecopyText,imagetrans,imageaddfivorite;
        LinearLayout linearLayout;



        public ViewHolder(View itemView) {
            super(itemView);

            // An ad row finds no child views, so all of its fields stay null. onBindViewHolder
            // must therefore skip ad rows.
            if (itemView instanceof AdView) {
            } else {
                tvName = itemView.findViewById(R.id.nameTxt);
                imageshareAllText= itemView.findViewById(R.id.shareAllText);
                imagecopyText= itemView.findViewById(R.id.copyText);
                imagetrans= itemView.findViewById(R.id.imagetanslatefavorite);
                imageaddfivorite= itemView.findViewById(R.id.deletefromfav);
                tvDescription = itemView.findViewById(R.id.nameTxt);
                // Because the holder is an inner class, this line writes the adapter's field. That
                // is how getAdSize gets a container to measure.
                adContainerView = itemView.findViewById(R.id.ad_view_container);
                linearLayout=itemView.findViewById(R.id.linearLayout_recyclerview);
            }
        }

    }

    @Override

    public MyAdapterFav.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mDBHelper = new DatabaseHelper(mContext);
        if (viewType == AD_TYPE) {
            AdView adView = new AdView(mainActivity);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // Relies on adContainerView from an earlier content row. If there is none yet, or it is
            // not laid out yet, the screen width is used.
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            float density = mainActivity.getResources().getDisplayMetrics().density;
            // Converts the smart banner height to pixels by multiplying by the density.
            int adHeight = Math.round(AdSize.SMART_BANNER.getHeight() * density);
            adView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, adHeight));
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            Log.d("aaaaaaaaaaaads","adsssssssssssssssss");
            // Start loading the ad in the background.
            adView.loadAd(adRequest);
            // The AdView itself is the whole row. The ViewHolder constructor detects this with
            // instanceof.
            return new ViewHolder(adView);
        } else {
            // Passing false for attachToRoot lets RecyclerView attach the row itself, while the
            // parent still supplies the layout params.
            View v = inflater.inflate(R.layout.model_realm_favorite, parent, false);
            return new MyAdapterFav.ViewHolder(v);


        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int row) {
        // This test must match getItemViewType. If they differ, an ad row would be bound as a
        // message and its null fields would be used.
        if(row%6!=3) {
            // Each banner row above this one moves the entry index down by one.
            final int position = row - (row + 2) / 6;
            System.out.println(mProductList.get(position));

            holder.tvName.setText(mProductList.get(position).getMessage().trim());

            // tvDescription is found with the same id as tvName, so this call must keep the text
            // trimmed.
            holder.tvDescription.setText(mProductList.get(position).getMessage().trim());

        // position is fixed when the row is bound. After a removal, notifyDataSetChanged rebinds
        // every row, so each listener gets its new index.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ScreenSlideActivity.class);
                intent.putParcelableArrayListExtra("data",mProductList);
                // Unlike a tap on the rest of the row, tapping the name also sends trin and
                // mstitle.
                intent.putExtra("trin",1);
                intent.putExtra("PossMess",position);
                intent.putExtra("mstitle",title);
                mContext.startActivity(intent);



            }
        });

        // findViewById on a view that has the requested id returns that same view, so this
        // listener is attached to imagetrans.
        holder.imagetrans.findViewById(R.id.imagetanslatefavorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any entry with id up to 14296 goes to translateToEn. Above that, getMesCut of
                // 100 selects translateToAr and any other value selects translateToEn. A period is
                // appended to the message in every case.
                if(mProductList.get(position).getId()<=14296) {
                    Translate.translateToEn(mContext, mProductList.get(position).getMessage() + ".");
                }
                else
                {
                    if(mProductList.get(position).getMesCut()==100) {
                        Translate.translateToAr(mContext, mProductList.get(position).getMessage() + ".");
                    }
                    else
                    {
                        Translate.translateToEn(mContext, mProductList.get(position).getMessage() + ".");
                    }
                }

            }
        });
        // A tap anywhere else in the row opens the same screen but sends only the list and the
        // index.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ScreenSlideActivity.class);
                intent.putParcelableArrayListExtra("data", mProductList);
                intent.putExtra("PossMess",position);
                mContext.startActivity(intent);
            }
        });

            holder.imageshareAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent shareIntent = new Intent();

                    shareIntent.setAction(Intent.ACTION_SEND);

                    // Shares the untrimmed message, whereas the row displays a trimmed copy.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, mProductList.get(position).getMessage());
                    shareIntent.setType("text/plain");
                    mContext.startActivity(shareIntent);

                }
            });

            holder.imagecopyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", mProductList.get(position).getMessage());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mContext, mContext.getString(R.string.copytext),
                            Toast.LENGTH_SHORT).show();
                }
            });

            holder.imageaddfivorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database must be updated before the removal, because afterwards position
                // points at the following entry.
                mDBHelper.addOrDeleteFavorite(mProductList.get(position).getId(), 0);
                // mProductList is the caller's own list, so the caller sees this removal too.
                // Later entries shift up by one, and the full refresh recomputes the ad rows and
                // the row-to-entry mapping for the shorter list.
                mProductList.remove(position);
                notifyDataSetChanged();

            }
        });

        }
    }


    @Override
    public int getItemViewType(int position) {
        // Rows 3, 9, 15 and so on are always ads. getItemCount makes the list long enough to reach
        // one of these only when a message row follows it.
        if (position % 6 == 3) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = mainActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // This is null until a content holder has been built. After that it is that row's
        // container, which may still be unmeasured.
        float adWidthPixels = adContainerView == null ? 0 : adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Converts pixels to dp for the adaptive size, so 720 px at density 2.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize((Activity) mContext, adWidth);
    }


    /**
     * For example, 4 entries give 4 + 5 / 5 = 5 rows, with the ad at row 3 and entry 3 at row 4. 9
     * entries give 9 + 2 = 11 rows, with ads at rows 3 and 9.
     */
    @Override
    public int getItemCount() {
        // A banner row after the third message and after each fifth from there, when a message
        // follows it.
        return mProductList.size() + (mProductList.size() + 1) / 5;
    }
}

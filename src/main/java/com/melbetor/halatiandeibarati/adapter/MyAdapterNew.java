/*
 * Shows new messages in a RecyclerView and inserts an ad row wherever row % 6 == 3.
 * getItemViewType and onBindViewHolder use the same modulo test, getItemCount counts the ads as
 * extra rows, and onBindViewHolder converts every other row back to a message index. Each content
 * ViewHolder stores its ad container in the shared adContainerView field, and getAdSize reads it
 * when an ad row is built. A message row can open ScreenSlideActivity, translate, share or copy
 * the message, or hide it through DatabaseHelper.hideOrShowMessageNew and drop it from the list.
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
 * List of new messages with a banner ad at every position where position % 6 == 3. The ad rows
 * are counted on top of the messages, which move down past them.
 */
public class MyAdapterNew extends RecyclerView.Adapter<MyAdapterNew.ViewHolder>{

    /**
     * The type codes shared by getItemViewType and onCreateViewHolder: 0 is an ad row and 1 is a
     * message row.
     */
    int AD_TYPE = 0;
    int CONTENT_TYPE = 1;
    private ArrayList<Product> mProductList;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Rebuilt in every onCreateViewHolder call. The hide button uses whichever instance was built
     * last.
     */
    private DatabaseHelper mDBHelper;

    private Activity mainActivity;
    /**
     * Each message holder overwrites this during construction, so it points at the last message
     * row created. It is read only by getAdSize.
     */
    private FrameLayout adContainerView;

    private String title;
    public MyAdapterNew(Context ctx, ArrayList<Product> productList,String title) {
        inflater = LayoutInflater.from(ctx);
        this.mProductList = productList;
        // ctx has to be an Activity. Otherwise the cast throws here, and getAdSize also relies on
        // the Activity's window manager.
        mainActivity = (Activity) ctx;
        this.mContext = ctx;
        this.title=title;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public TextView tvName;
        public TextView tvDescription;
        public TextView tvPrice;
        ImageView  imageshareAllText,imagecopyText,imagetrans,imgHide;
        LinearLayout linearLayout;



        public ViewHolder(View itemView) {
            super(itemView);

            // Ad rows look up no children and keep every field null, so binding has to leave them
            // alone.
            if (itemView instanceof AdView) {
            } else {
                tvName = itemView.findViewById(R.id.nameTxt_new);
                // As an inner class, the holder assigns the adapter's field here, which gives
                // getAdSize a container to measure.
                adContainerView =  itemView.findViewById(R.id.ad_view_container);
                imageshareAllText= itemView.findViewById(R.id.shareAllText_new);
                imagecopyText= itemView.findViewById(R.id.copyText_new);
                imagetrans= itemView.findViewById(R.id.imagetanslat_new);
                imgHide=itemView.findViewById(R.id.hidefrom_new);
                linearLayout=itemView.findViewById(R.id.linearLayout_recyclerview_new);
            }
        }

    }

    @Override

    public MyAdapterNew.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mDBHelper=new DatabaseHelper(mContext);
        if (viewType == AD_TYPE) {
            AdView adView = new AdView(mainActivity);
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // Uses the container from a content row created before this one. A missing or
            // unmeasured container falls back to the screen width.
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            float density = mainActivity.getResources().getDisplayMetrics().density;
            // The smart banner height multiplied by the density gives the row height in pixels.
            int adHeight = Math.round(AdSize.SMART_BANNER.getHeight() * density);
            adView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, adHeight));
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            // Start loading the ad in the background.
            adView.loadAd(adRequest);
            // The row view is the AdView itself, which the ViewHolder constructor recognises with
            // instanceof.
            return new ViewHolder(adView);
        } else {
            // attachToRoot is false so that RecyclerView attaches the row itself while the
            // parent's layout params still apply.
            View v = inflater.inflate(R.layout.model_realm_new, parent, false);
            return new MyAdapterNew.ViewHolder(v);

        }
    }

    @Override
    public void onBindViewHolder(final MyAdapterNew.ViewHolder holder, final int row) {


        // Must stay in step with getItemViewType. Otherwise an ad holder with null fields would be
        // bound as a message.
        if(row%6!=3) {
            // Each banner row above this one moves the message index down by one.
            final int position = row - (row + 2) / 6;

            System.out.println(mProductList.get(position));

        // The row shows the trimmed text, while the share and copy buttons below use the message
        // untrimmed.
        holder.tvName.setText(mProductList.get(position).getMessage().trim());

        // position is captured at bind time, and notifyDataSetChanged rebinds every row after a
        // hide, so the index stays current. This tap also sends trin and mstitle.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ScreenSlideActivity.class);
                intent.putParcelableArrayListExtra("data",mProductList);
                intent.putExtra("trin",1);
                intent.putExtra("PossMess",position);

                intent.putExtra("mstitle",title);
                mContext.startActivity(intent);



            }
        });

        // On a view whose id matches, findViewById returns the view itself, so the listener lands
        // on imagetrans.
        holder.imagetrans.findViewById(R.id.imagetanslat_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("lseiruire",mProductList.get(position).getMesCut()+"aaa");
                // Ids up to 14296 always use translateToEn. Higher ids use translateToAr when
                // getMesCut is 100 and translateToEn otherwise. A period is always appended to the
                // message.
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
        // Tapping the rest of the row opens ScreenSlideActivity with only the list and the index.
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

            holder.imgHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the list removal, since position refers to the next message once
                // this one is removed.
                mDBHelper.hideOrShowMessageNew(mProductList.get(position).getId(),2);
                // This is the same list object the caller passed in. Later messages move up one
                // index, and the full refresh recounts the rows and ad positions.
                mProductList.remove(position);
                notifyDataSetChanged();
            }
        });

            }
    }

    @Override
    public int getItemViewType(int position) {
        // Ads sit at rows 3, 9, 15 and so on. getItemCount only reaches such a row when a message
        // row comes after it.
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

        // Null before any message holder exists, and otherwise possibly not yet measured. Either
        // case falls back to the screen width below.
        float adWidthPixels = adContainerView == null ? 0 : adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // The adaptive size takes dp, so 1440 px at density 3.5 gives 411.4, which is cut to 411.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize((Activity) mContext, adWidth);
    }




    /**
     * For example, 2 messages give 2 rows and no ad. 14 messages give 14 + 15 / 5 = 17 rows, with
     * ads at rows 3, 9 and 15 and message 13 at row 16.
     */
    @Override
    public int getItemCount() {
        // A banner row after the third message and after each fifth from there, when a message
        // follows it.
        return mProductList.size() + (mProductList.size() + 1) / 5;
    }

}

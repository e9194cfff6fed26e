/*
 * Holds one RecyclerView row's text label, the row's linear layout and an image stored as
 * imageNew. All are looked up once when the holder is built so an adapter can bind them directly.
 */
package com.melbetor.halatiandeibarati.Database;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.halatiandeibarati.R;

public class MyViewHolderNew extends RecyclerView.ViewHolder implements View.OnClickListener {


    public TextView nameText;
    public ImageView imageNew;
    LinearLayout linearLayout_recycler;

    public MyViewHolderNew(View itemView) {
        super(itemView);

        nameText = itemView.findViewById(R.id.nameTxt);
        // The image comes from the same addfivorite id that MyViewHolder uses, so both holders can
        // share one row layout.
        imageNew = itemView.findViewById(R.id.addfivorite);
        linearLayout_recycler = itemView.findViewById(R.id.linearLayout_recyclerview);
        itemView.setClickable(true);
        // Tapping the row calls this holder's onClick, which has no body and so triggers nothing.
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {


    }



}

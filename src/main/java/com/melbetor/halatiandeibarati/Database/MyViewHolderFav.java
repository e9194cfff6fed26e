/*
 * Holds one RecyclerView row's text label and linear layout. Unlike the other holders, it looks up
 * no image, so the row layout it is given need not contain one.
 */
package com.melbetor.halatiandeibarati.Database;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.halatiandeibarati.R;

public class MyViewHolderFav extends RecyclerView.ViewHolder implements View.OnClickListener {


    public TextView nameText;
    LinearLayout linearLayout_recycler;

    public MyViewHolderFav(View itemView) {
        super(itemView);

        nameText = itemView.findViewById(R.id.nameTxt);
        linearLayout_recycler = itemView.findViewById(R.id.linearLayout_recyclerview);
        itemView.setClickable(true);
        // The click listener is this holder, whose onClick is empty, so tapping the row does
        // nothing here.
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {


    }



}

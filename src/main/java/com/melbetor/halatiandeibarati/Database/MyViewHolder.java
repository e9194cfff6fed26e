/*
 * Holds one RecyclerView row's views: the text label, an image looked up by the id addfivorite,
 * and the row's linear layout. Each is found once in the constructor so an adapter can bind rows
 * without searching the layout again.
 */
package com.melbetor.halatiandeibarati.Database;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.halatiandeibarati.R;

public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    public TextView nameText;
    public ImageView image;
    LinearLayout linearLayout_recycler;

    public MyViewHolder(View itemView) {
        super(itemView);

        nameText = itemView.findViewById(R.id.nameTxt);
        image = itemView.findViewById(R.id.addfivorite);
        linearLayout_recycler = itemView.findViewById(R.id.linearLayout_recyclerview);
        itemView.setClickable(true);
        // The row is made clickable with this holder as its listener, but onClick has an empty
        // body, so a tap runs nothing here.
        itemView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {


    }



}

/*
 * Checks that three view-holder classes pick up the right child views. The first two share one
 * hand-built row whose children carry the ids they look up. The third is given an inflated
 * model_realm_favorite layout. assertSame confirms each holder keeps the very view instances, not
 * copies.
 */
package com.melbetor.halatiandeibarati.Database;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbetor.halatiandeibarati.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHoldersTest {

    @Test
    public void holdersFindTheirViews() {
        Context context = RuntimeEnvironment.getApplication();
        // Built in code so that only the three ids the holders need are present; no layout file is
        // involved.
        LinearLayout row = new LinearLayout(context);
        row.setId(R.id.linearLayout_recyclerview);
        TextView name = new TextView(context);
        name.setId(R.id.nameTxt);
        ImageView image = new ImageView(context);
        image.setId(R.id.addfivorite);
        row.addView(name);
        row.addView(image);

        // The same addfivorite view is exposed as image here and as imageNew below.
        MyViewHolder holder = new MyViewHolder(row);
        assertSame(name, holder.nameText);
        assertSame(image, holder.image);
        assertSame(row, holder.linearLayout_recycler);

        MyViewHolderNew holderNew = new MyViewHolderNew(row);
        assertSame(name, holderNew.nameText);
        assertSame(image, holderNew.imageNew);
        assertSame(row, holderNew.linearLayout_recycler);

        // Inflated with no parent, so the layout's root is the returned view itself.
        View favourite = LayoutInflater.from(context).inflate(R.layout.model_realm_favorite, null);
        MyViewHolderFav holderFav = new MyViewHolderFav(favourite);
        assertSame(favourite.findViewById(R.id.nameTxt), holderFav.nameText);
        // The root of the favourite layout is the row container the holder keeps.
        assertSame(favourite, holderFav.linearLayout_recycler);
    }
}

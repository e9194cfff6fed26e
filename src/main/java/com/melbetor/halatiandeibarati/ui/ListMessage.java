/*
 * Shows the messages of one category. It reads the card index and title from the intent extras,
 * puts the title in the header, and fills a vertical RecyclerView with the rows that
 * DatabaseHelper returns for that index. The adapter also receives the title, which it forwards as
 * "mstitle" when a message opens the slider.
 */
package com.melbetor.halatiandeibarati.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.halatiandeibarati.Database.DatabaseHelper;
import com.melbetor.halatiandeibarati.R;
import com.melbetor.halatiandeibarati.adapter.ListProductMessageAdapter;

/**
 * Lists the messages of one category. Started by the category cards with "ms" (the card index)
 * and "mstitle" (its title).
 */
public class ListMessage extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_message);
        Bundle bundle = getIntent().getExtras();
        // Both extras are expected. getExtras returns null when the starter added none, and then
        // this line throws; a missing "ms" alone reads as 0.
        int ms = bundle.getInt("ms");
        String mstitle = bundle.getString("mstitle");
        TextView textTitle = findViewById(R.id.textTitle);
        textTitle.setText(mstitle);
        RecyclerView recyclerView = findViewById(R.id.recyclerMessage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is queried once, at creation. Later changes to favourites appear only in the
        // rows this adapter itself updates.
        recyclerView.setAdapter(new ListProductMessageAdapter(this, new DatabaseHelper(this).getListProduct(ms), mstitle));
    }
}

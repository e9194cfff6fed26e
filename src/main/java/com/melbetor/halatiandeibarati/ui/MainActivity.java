/*
 * The launcher screen. onCreate first makes sure the database file exists, then fills one
 * RecyclerView with the Arabic category cards. Four buttons replace that RecyclerView's adapter.
 * The two category adapters are built without data, while the favourites and new-message adapters
 * receive a list queried from the shared DatabaseHelper at the moment of the tap, so each tap
 * shows a fresh snapshot.
 */
package com.melbetor.halatiandeibarati.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbetor.halatiandeibarati.Database.DatabaseHelper;
import com.melbetor.halatiandeibarati.R;
import com.melbetor.halatiandeibarati.adapter.ListAllDepartment;
import com.melbetor.halatiandeibarati.adapter.ListAllDepartmentEnglish;
import com.melbetor.halatiandeibarati.adapter.MyAdapterFav;
import com.melbetor.halatiandeibarati.adapter.MyAdapterNew;

import java.io.IOException;

/**
 * The launcher: copies the database asset into place on first start, then shows the Arabic
 * categories. Four buttons swap the list for the English categories, the favourites or the new
 * messages, each queried at the tap.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Shared by the two list buttons below. It must be created and createDataBase must have run
     * before any query.
     */
    private DatabaseHelper mDBHelper;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDBHelper = new DatabaseHelper(this);
        try {
            // Must run before any list is built. MainActivityTest shows the file lands at
            // files/halatiandebarati/msgMoDbYes1.db and that a second start keeps a favourite
            // added after the first, so an existing copy is not overwritten.
            mDBHelper.createDataBase();
        } catch (IOException e) {
            // Turns a failed copy into an Error, which ends the app, since no screen can work
            // without the database.
            throw new Error("Error creating database");
        }
        recyclerView = findViewById(R.id.recyclerDepartment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The default view: 42 Arabic cards in MainActivityTest.
        recyclerView.setAdapter(new ListAllDepartment());

        findViewById(R.id.buttonArabic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new adapter each tap, so the list starts again from the top.
                recyclerView.setAdapter(new ListAllDepartment());
            }
        });
        findViewById(R.id.buttonEnglish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 57 English cards in MainActivityTest. Their cards send "ms" values that differ
                // from their positions; card 1 sends 43.
                recyclerView.setAdapter(new ListAllDepartmentEnglish());
            }
        });
        findViewById(R.id.buttonFavorites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag value 1 selects the favourites. Deleting from this list changes the
                // database, but favourites added elsewhere appear only after another tap.
                recyclerView.setAdapter(new MyAdapterFav(MainActivity.this, mDBHelper.getFavoriteListProduct(1), getString(R.string.favorites)));
            }
        });
        findViewById(R.id.buttonNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag value 1 selects the messages currently marked new. Hiding one from here
                // moves it to value 2 in DatabaseHelperTest.
                recyclerView.setAdapter(new MyAdapterNew(MainActivity.this, mDBHelper.getNewListProduct(1), getString(R.string.new_messages)));
            }
        });
    }
}

/*
 * Dashboard screen that inflates its layout and wires three buttons to ClickListener instances
 * with indexes 0, 1 and 2. Each view is looked up through an id-to-view cache that is created
 * lazily.
 */
package com.pelritor.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.app.removal.R;

import java.util.HashMap;

import removal.core.ViewIds;

public final class DashBoardActivity extends AppCompatActivity {

    /**
     * Null until the first lookup. It then maps each view id to the view already found for it.
     */
    public HashMap<Integer, View> findViewCache;


    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        findCachedViewById(ViewIds.searchApp).setOnClickListener(new ClickListener(0, this));
        findCachedViewById(ViewIds.share).setOnClickListener(new ClickListener(1, this));
        findCachedViewById(ViewIds.rateUs).setOnClickListener(new ClickListener(2, this));	
    }

    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        // On a miss, findViewById runs and its result is stored, even when that result is null. A
        // stored null reads as a miss on the next call, so that id is searched again.
        if (view == null) {
            view = this.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}

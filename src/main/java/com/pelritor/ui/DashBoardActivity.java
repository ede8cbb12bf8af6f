package com.pelritor.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.app.removal.R;

import java.util.HashMap;

import removal.core.ViewIds;

public final class DashBoardActivity extends AppCompatActivity {

    /**
     * Created on first lookup; maps view id to View.
     */
    public HashMap _$_findViewCache;


    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after setContentView, so the lookups below must follow it. The index
        // given to each ClickListener picks its action: 0 search, 1 share, 2 rate.
        setContentView(R.layout.activity_dash_board);
        ((LinearLayout) _$_findCachedViewById(ViewIds.searchApp)).setOnClickListener(new ClickListener(0, this));
        ((LinearLayout) _$_findCachedViewById(ViewIds.share)).setOnClickListener(new ClickListener(1, this));
        ((LinearLayout) _$_findCachedViewById(ViewIds.rateUs)).setOnClickListener(new ClickListener(2, this));	
    }

    public View _$_findCachedViewById(int vararg) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View)_$_findViewCache.get(vararg);
        // A null result is stored but looks the same as a miss, so an absent id is searched again
        // on every call.
        if (view == null) {
            view = this.findViewById(vararg);
            _$_findViewCache.put(vararg, view);
        }
        return view;
    }
}

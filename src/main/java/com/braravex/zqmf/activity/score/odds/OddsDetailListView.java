/*
 * Shows a list of ready-made row strings with one row checked. The layout is inflated into this
 * view, and subclasses build the strings and call showRows with the index to check.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.braravex.zqmf.R;

import java.util.List;

/**
 * The odds of every company in the odds detail, one row each, the chosen one selected.
 */
class OddsDetailListView extends LinearLayout {

    private final ListView listview;

    OddsDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.odds_detail_list_view, this, true);
        listview = (ListView) view.findViewById(R.id.listview);
        // Single choice keeps at most one row checked, so checking a new row clears the old one.
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /** rows: each company's text as its company row shows it. */
    void showRows(Activity activity, List<String> rows, int index) {
        // A new adapter on each call replaces the previous rows entirely.
        listview.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, rows));
        // An index outside the rows leaves nothing checked and the list at its top.
        if (index >= 0 && index < rows.size()) {
            listview.setItemChecked(index, true);
            // Scrolls the chosen row into view as well as checking it.
            listview.setSelection(index);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A tap only moves the check mark; nothing else is notified.
                listview.setItemChecked(position, true);
            }
        });
    }
}

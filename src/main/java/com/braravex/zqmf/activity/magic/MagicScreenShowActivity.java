/*
 * Shows a single-choice list of a default row followed by three dates (yesterday, today and
 * tomorrow) and checks the row that matches the stored magic date. Tapping a row stores a new date
 * at once; there is no confirm step.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.views.CommonTopView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Magic list setting: the day whose matches the magic tab lists (AppMain magic date, sent with
 * MAGIC_INDEX); the first row is the default (no date).
 */
public class MagicScreenShowActivity extends BasicActivity {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, MagicScreenShowActivity.class));
    }

    @Override
    protected void onInitParams(Bundle state) {
    }

    @Override
    protected void setupViews(Bundle state) {
        setContentView(R.layout.activity_magic_screen_show);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("魔方设置");
        final ArrayList<String> days = new ArrayList<>();
        days.add("默认");
        // Dates are written as yyyy-MM-dd, the same text this screen stores, so indexOf below can
        // match a stored value against the rows.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // The list starts one day back, and the loop moves forward a day after each add; run on
        // the 10th, it lists the 9th, the 10th and the 11th.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = 0; i < 3; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        ListView listview = (ListView) findViewById(R.id.listview);
        listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, days));
        // The empty default, or a stored date that has dropped out of the three-day window, gives
        // -1, so the default row is checked instead.
        int checked = days.indexOf(AppMain.getApp().getMagicDate());
        listview.setItemChecked(checked < 0 ? 0 : checked, true);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 stores an empty string to mean default; every other row stores its own
                // date text.
                AppMain.getApp().setMagicDate(position == 0 ? "" : days.get(position));
            }
        });
    }
}

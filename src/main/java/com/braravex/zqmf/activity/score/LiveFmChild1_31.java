/*
 * Fragment that turns an EventListBean into text through TitleTipsView.text and shows it in one
 * TextView. The text is cached in a field, so data can arrive before or after the view exists.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.view.TitleTipsView;
import com.braravex.zqmf.bean.EventListBean;

/**
 * The match events of the live page, one line per event (minute, player, event code). The parent page hands the data in.
 */
public class LiveFmChild1_31 extends Fragment {

    private TextView tv_content;
    /**
     * Starts empty, so a view created before any data shows a blank text.
     */
    private CharSequence text = "";

    public static LiveFmChild1_31 newInstance(int position, String match_id) {
        LiveFmChild1_31 f = new LiveFmChild1_31();
        Bundle b = new Bundle();
        b.putString("match_id", match_id);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_fm_child_text, container, false);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        // Applies whatever setDataForView stored before the view was inflated.
        tv_content.setText(text);
        return view;
    }

    public void setDataForView(EventListBean bean) {
        text = TitleTipsView.text(bean);
        // Before onCreateView the text is only stored; onCreateView shows it later.
        if (tv_content != null) {
            tv_content.setText(text);
        }
    }
}

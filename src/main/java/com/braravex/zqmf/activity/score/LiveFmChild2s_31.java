/*
 * Fragment that renders a StatisticsBean as text through TitleTipsView.text and shows it in one
 * TextView. The text is cached, so the call order of setDataForView and onCreateView does not
 * matter.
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
import com.braravex.zqmf.bean.StatisticsBean;

/**
 * The match statistics of the live page. The parent page hands the data in.
 */
public class LiveFmChild2s_31 extends Fragment {

    private TextView tv_content;
    /**
     * Empty until data comes in, so an early view shows blank text.
     */
    private CharSequence text = "";

    public static LiveFmChild2s_31 newInstance(String match_id, String type) {
        LiveFmChild2s_31 f = new LiveFmChild2s_31();
        Bundle b = new Bundle();
        b.putString("match_id", match_id);
        b.putString("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_fm_child_text, container, false);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        // Shows data that arrived before inflation.
        tv_content.setText(text);
        return view;
    }

    public void setDataForView(StatisticsBean bean) {
        text = TitleTipsView.text(bean);
        // Without a view yet, only the cached text changes.
        if (tv_content != null) {
            tv_content.setText(text);
        }
    }
}

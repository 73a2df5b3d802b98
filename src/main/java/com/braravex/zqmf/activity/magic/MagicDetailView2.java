/*
 * Builds one text block from a DetailBean and a JSON array of info entries, and shows it through
 * the inherited show with null in the name slot. initDetailFun and setSLZYFun each store their own
 * part and then call refresh, so they may run in either order and the other part's last value is
 * kept.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.magic.bean.DetailBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONArray;

/**
 * The expert's magic analysis of a match: the detail and its reasons (info lines). Collapsed it
 * shows the first lines only.
 */
public class MagicDetailView2 extends TitleTipsView {

    private static final int BRIEF_LINES = 3;
    /**
     * Starts empty, so refresh shows only the detail text until setSLZYFun has run.
     */
    private String info = "";
    private DetailBean detail;

    public MagicDetailView2(Context context) {
        super(context);
    }

    public MagicDetailView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** brief shows the first lines only. */
    public void initDetailFun(DetailBean detail, boolean brief, Object leagueRoomList) {
        this.detail = detail;
        tv_content.setMaxLines(brief ? BRIEF_LINES : Integer.MAX_VALUE);
        refresh();
    }

    public void setSLZYFun(JSONArray infoArray) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < infoArray.length(); i++) {
            Object item = infoArray.opt(i);
            try {
                // Each entry is parsed as JSON and rendered by TitleTipsView.text; an entry that
                // fails to parse is appended as its raw string instead, one entry per line.
                sb.append(TitleTipsView.text(new ObjectMapper().readTree(String.valueOf(item)))).append('\n');
            } catch (Exception e) {
                sb.append(item).append('\n');
            }
        }
        // trim drops the trailing newline, so an empty array leaves info empty.
        info = sb.toString().trim();
        refresh();
    }

    private void refresh() {
        String text = TitleTipsView.text(detail);
        // The newline goes in only when info is non-empty; with info "x\ny" the result is the
        // detail text, then x and y on their own lines.
        show(null, info.isEmpty() ? text : text + "\n" + info);
    }
}

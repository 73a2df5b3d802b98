/*
 * Shows a pushed text message. On the first tap it posts a TreeMap request on the default
 * EventBus, then marks the message as consumed and writes it back. A has_next of -1 marks the
 * message as consumed, and the changed LiveBean is saved through DBManager under its cacheTime.
 * Taps on a message with has_next set to -1 do nothing.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.greendao.DBManager;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.TextPushBean;
import com.braravex.xiaoning.R;

import de.greenrobot.event.EventBus;

import java.util.TreeMap;

public class WordEntryLinearLayout extends LinearLayout {

    private TextView mTvInfo;
    private View mItem;

    public WordEntryLinearLayout(Context context) {
        this(context, null);
    }

    public WordEntryLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordEntryLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mItem = findViewById(R.id.ll_item);
    }

    public void setData(final LiveBean liveBean) {
        // A data object of another type throws ClassCastException, while null data takes the else
        // branch.
        final TextPushBean textPushBean = (TextPushBean) liveBean.data;
        if (textPushBean != null) {
            mTvInfo.setText(textPushBean.getSpeakMsg());

            mItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once has_next is -1 taps do nothing, so each bean object posts its request
                    // at most once.
                    if (textPushBean.has_next != -1) {
                        // The request holds code 273, isShowUI false, and a nested param map with
                        // a msg entry; TreeMap keeps the keys in sorted order.
                        TreeMap<String, Object> treeMap = new TreeMap<>();
                        TreeMap<String, Object> param = new TreeMap<>();
                        param.put("msg", "需要");
                        treeMap.put("code", 273);
                        treeMap.put("isShowUI", false);
                        treeMap.put("param", param);
                        EventBus.getDefault().post(treeMap);
                        // textPushBean is the same object as liveBean.data, so setting -1 before
                        // the update stores the consumed state in the saved bean as well.
                        textPushBean.has_next = -1;
                        DBManager.getInstance(getContext().getApplicationContext()).updateMatchMsg(liveBean.cacheTime, liveBean);
                    }
                }
            });
        } else {
            // Clearing the listener stops a reused row from keeping the handler of an earlier
            // message.
            mItem.setOnClickListener(null);
        }

    }
}

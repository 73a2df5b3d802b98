/*
 * A question block made of a title TextView and a QAButtonViewGroup, both found after inflation.
 * setDatas shows the question title and passes the whole LiveBean on to the button group, which
 * does the binding and the answering.
 */
package com.braravex.deepcube.live.itemviews;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.QAInteractiveBean;
import com.braravex.xiaoning.R;

public class QATextButtonsView extends LinearLayout{
    private TextView mTvInfo;
    private QAButtonViewGroup mBtnGroup;

    public QATextButtonsView(@NonNull Context context) {
        this(context, null);
    }

    public QATextButtonsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QATextButtonsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvInfo = (TextView) findViewById(R.id.tv_info);
        mBtnGroup = (QAButtonViewGroup) findViewById(R.id.btnGroup);
    }

    /**
     * iBean itself must not be null; if its data is null, the previous title and buttons stay as
     * they were, and onFinishInflate must already have run.
     */
    public void setDatas(LiveBean iBean) {
        QAInteractiveBean interactiveBean = (QAInteractiveBean) iBean.data;
        if(interactiveBean!=null){
            mTvInfo.setText(interactiveBean.title);
            mBtnGroup.setData(iBean);
        }
    }

}

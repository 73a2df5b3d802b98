/*
 * Shows up to four buttons in a row, one per item, and reports taps to a single listener with the
 * item's position and data. The three-argument constructor inflates a fixed layout into this view
 * and collects its four buttons in order. setData hides and clears all of them, then shows the
 * first n for a list of 1 to 4 items. The listener can be set before or after setData, since each
 * click reads it at that moment.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.braravex.deepcube.live.bean.InteractiveBtnBean;
import com.braravex.xiaoning.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向按钮组
 */

public class HorizontalButtonViewGroup extends LinearLayout {


    private List<InteractiveBtnBean> datas;
    /**
     * Holds the four buttons in layout order; button i shows item i.
     */
    ArrayList<Button> mButtons = new ArrayList<>();

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    private OnBtnClickListener mOnBtnClickListener;
    public HorizontalButtonViewGroup(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.cubee_aiball_layout_horizontal_button, this);

        Button btn1 = (Button) findViewById(R.id.btn_one);
        Button btn2 = (Button) findViewById(R.id.btn_two);
        Button btn3 = (Button) findViewById(R.id.btn_three);
        Button btn4 = (Button) findViewById(R.id.btn_four);

        mButtons.add(btn1);
        mButtons.add(btn2);
        mButtons.add(btn3);
        mButtons.add(btn4);



    }


    public HorizontalButtonViewGroup(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalButtonViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setData(final List<InteractiveBtnBean> data) {

        //初始化Button
        for (int i = 0; i < mButtons.size(); i++) {
            mButtons.get(i).setVisibility(View.GONE);
            mButtons.get(i).setText("");
        }
        // A null, empty or over-four list leaves every button hidden and datas unchanged. Five
        // items show nothing rather than the first four.
        if(data == null || data.size() <= 0 || data.size() > 4){
            return;
        }


        datas = data;
        for (int i = 0; i < data.size(); i++) {
            mButtons.get(i).setVisibility(View.VISIBLE);
            final InteractiveBtnBean interactiveBtnBean = data.get(i);
            mButtons.get(i).setText(interactiveBtnBean.name);

            final int position = i;
            // The click reads mOnBtnClickListener when tapped, so a null listener simply drops the
            // tap. It reports the position and the item from the list passed to this call.
            OnClickListener mListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBtnClickListener != null) {
                        mOnBtnClickListener.onBtnClick(position, data.get(position));
                    }
                }
            };

            mButtons.get(i).setOnClickListener(mListener);
        }

    }

    public interface OnBtnClickListener {
        void onBtnClick(int position, InteractiveBtnBean interactiveBtnBean);
    }


}

/*
 * Subscribe-style button that inflates focus_view into itself and switches its background, text
 * colour and label between two states with setViewflag. The one-argument form uses fixed labels
 * and black text; the three-argument form takes caller labels and uses the two drawables in the
 * opposite sense. The getters and setters expose or replace the two inner views that setViewflag
 * writes to, and the click interface only stores a callback through its setter.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class FocusView extends LinearLayout{

    private LinearLayout layout;
    private TextView tv_content;
    private TabsViewOnClickLinstener mListener;

    public void setTabsOnClickLinstener(
            TabsViewOnClickLinstener mListener) {
        this.mListener = mListener;
    }


    public interface TabsViewOnClickLinstener {
        void onClick(int position);
    }

    public FocusView(Context context) {
        super(context);
        initview();
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    private void initview() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.focus_view, this, true);
        layout = (LinearLayout) contentView.findViewById(R.id.ll_bg);
        tv_content = (TextView) contentView.findViewById(R.id.tv_focus_mes);
    }

    /**
     * true shows "订阅" on shape_btn_follow and false shows "已订阅" on shape_btn_follow_un, with black
     * text in both states.
     */
    public void setViewflag(boolean flag){
        if (flag){
            layout.setBackgroundResource(R.drawable.shape_btn_follow);
            tv_content.setTextColor(getContext().getResources().getColor(R.color.black));
            tv_content.setText("订阅");
        }else {
            layout.setBackgroundResource(R.drawable.shape_btn_follow_un);
            tv_content.setTextColor(getContext().getResources().getColor(R.color.black));
            tv_content.setText("已订阅");
        }
    }

    /**
     * The reverse of the one-argument form: true uses shape_btn_follow_un with
     * common_title_focus_color and unseleText, false uses shape_btn_follow with white text and
     * seleText.
     */
    public void setViewflag(boolean flag,String unseleText,String seleText){
        if (flag){
            layout.setBackgroundResource(R.drawable.shape_btn_follow_un);
            tv_content.setTextColor(getContext().getResources().getColor(R.color.common_title_focus_color));
            tv_content.setText(unseleText);
        }else {
            layout.setBackgroundResource(R.drawable.shape_btn_follow);
            tv_content.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_content.setText(seleText);
        }
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * A replaced view receives later setViewflag calls; what is inflated on screen does not
     * change.
     */
    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }

    public TextView getTv_content() {
        return tv_content;
    }

    public void setTv_content(TextView tv_content) {
        this.tv_content = tv_content;
    }
}

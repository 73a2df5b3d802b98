/*
 * Inflates the comment menu layout into a focusable, wrap-content popup that show places below an
 * anchor view. Every item, common or super-user, goes to one onClick that forwards the clicked
 * view's id to the listener. The listener then matches that id against the R.id values listed in
 * ITEMS and SUPER_ITEMS. The super-user items stay hidden unless type is 3.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.braravex.zqmf.R;

/**
 * Long-press menu of a comment: reply, reply to its author and praise; type 3 (a super user)
 * also gets top, delete, blacklist and ban. The chosen item's id goes to the listener.
 */
public class MyCommentPopView extends PopupWindow implements View.OnClickListener {

    public interface mylayoutClick {
        void onlayoutClick(int v_id);
    }

    private static final int[] ITEMS = {R.id.reply_layout, R.id.ll_ta, R.id.praise_layout};
    private static final int[] SUPER_ITEMS = {R.id.praise_ding, R.id.praise_del, R.id.praise_hei, R.id.praise_feng};
    private mylayoutClick mLayoutClick;

    public MyCommentPopView(Activity context, int type) {
        super(LayoutInflater.from(context).inflate(R.layout.comment_pop_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches can dismiss the popup, and colour 0
        // keeps that background transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        for (int id : ITEMS) {
            view.findViewById(id).setOnClickListener(this);
        }
        for (int id : SUPER_ITEMS) {
            View item = view.findViewById(id);
            item.setOnClickListener(this);
            // Listeners are attached even to hidden items, because a GONE view gets no taps
            // anyway.
            item.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        }
    }

    public void setmLayoutClick(mylayoutClick layoutClick) {
        this.mLayoutClick = layoutClick;
    }

    public void show(View anchor) {
        // Drops the popup below the anchor with its left edge aligned to the anchor's left edge.
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        if (mLayoutClick != null) {
            mLayoutClick.onlayoutClick(v.getId());
        }
    }
}

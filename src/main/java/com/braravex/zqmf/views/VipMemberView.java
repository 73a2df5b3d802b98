/*
 * Rebuilds a row of label tags from a SuperMember, adding one tag for each offer list that is
 * non-null and non-empty, in the fixed order hymf, hyxm, hyzx. The view hides itself when no tag
 * was added, which includes a null member.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.SuperMember;

import java.util.List;

/**
 * Tags of the membership offers of an item (member free, member limited-time free, member
 * exclusive); hidden when the item has none.
 */
public class VipMemberView extends LinearLayout {

    public VipMemberView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public VipMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(SuperMember member) {
        removeAllViews();
        if (member != null) {
            addTag(member.hymf, R.string.vip_member_hymf);
            addTag(member.hyxm, R.string.vip_member_hyxm);
            addTag(member.hyzx, R.string.vip_member_hyzx);
        }
        // The child count is checked after adding, so a member whose three lists are all empty
        // also hides the row.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    /**
     * Only the presence of entries matters here; the list contents are never shown.
     */
    private void addTag(List<SuperMember.SingleMember> list, int label) {
        if (list == null || list.isEmpty()) {
            return;
        }
        TextView tv = new TextView(getContext());
        tv.setText(label);
        // Side padding is 4dp, e.g. 8 px at density 2.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        addView(tv);
    }
}

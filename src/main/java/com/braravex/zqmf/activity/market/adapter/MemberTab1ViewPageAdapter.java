/*
 * Pages through four fixed member pictures, each page a title image above a content image. The
 * images come from two parallel lists of drawable ids filled in the constructor. instantiateItem
 * inflates a page and adds it to the pager, and destroyItem removes it. The page view itself
 * serves as the key object.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braravex.zqmf.R;

import java.util.ArrayList;

public class MemberTab1ViewPageAdapter extends PagerAdapter {
    private ArrayList<Integer> listTitle = new ArrayList<>();
    /**
     * Indexed by the same position as listTitle, so both lists need an entry for every page.
     * getCount uses this list's size.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public MemberTab1ViewPageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list.clear();
        list.add(R.drawable.ic_memeber_vp_content1);
        list.add(R.drawable.ic_memeber_vp_content2);
        list.add(R.drawable.ic_memeber_vp_content3);
        list.add(R.drawable.ic_memeber_vp_content4);

        listTitle.clear();
        listTitle.add(R.drawable.ic_memeber_vp_title1);
        listTitle.add(R.drawable.ic_memeber_vp_title2);
        listTitle.add(R.drawable.ic_memeber_vp_title3);
        listTitle.add(R.drawable.ic_memeber_vp_title4);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // True only for the very view returned by instantiateItem, since that view is the key.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are inflated anew each time and are not reused.
        View inflate = inflater.inflate(R.layout.vp_two_pic_item, null);
        ImageView ivTitle = (ImageView) inflate.findViewById(R.id.ivTitle);
        ImageView ivContent = (ImageView) inflate.findViewById(R.id.ivContent);
        ivTitle.setImageResource(listTitle.get(position));
        ivContent.setImageResource(list.get(position));
        container.addView(inflate);
        return inflate;
    }
}

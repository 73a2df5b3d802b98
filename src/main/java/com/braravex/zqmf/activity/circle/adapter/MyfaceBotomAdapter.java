/*
 * Adapter for a list of face images in which one position is shown as selected. setData swaps in a
 * new list and setLableStr moves the selection by index; both call notifyDataSetChanged so the
 * view asks getView again. getView reuses rows through a ViewHolder stored in the view's tag. The
 * selected position shows the bean's check_img on the line colour, and every other position shows
 * img on the background colour. The selection is a position, not a bean, so after setData the same
 * index stays highlighted even if a different item now sits there.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

/**
 * 我的头像选择器下面适配器
 *
 */
public class MyfaceBotomAdapter extends BaseAdapter{


    /**
     * Needed in getView for colour resources and as the Glide context.
     */
    private Activity context;
    private LayoutInflater  inflater;

    /**
     * Starts empty so counts work before setData is called; setData may later replace it with
     * null, which getCount reports as 0.
     */
    private ArrayList<FaceBean.faceDataBean> list=new ArrayList<>();

    /**
     * Starts at 0, so the first item is highlighted until setLableStr is called; a value outside
     * 0..count-1 highlights nothing.
     */
    private int selectedLable=0;//选中

    public MyfaceBotomAdapter(Activity context ) {

        inflater=LayoutInflater.from(context);
        this.context = context;

    }

    // 设置数据
    public void setData(ArrayList<FaceBean.faceDataBean> list) {

        // The caller's list object itself is kept, so later changes to it appear after the next
        // refresh.
        this.list = list;
        notifyDataSetChanged();

    }

    public void setLableStr(int selectedLable) {
        this.selectedLable = selectedLable;

        notifyDataSetChanged();

    }
    @Override
    public int getCount() {

        if (list == null) {
            return 0;
        } else {
            return list.size();
        }

    }

    @Override
    public Object getItem(int i) {
        // No bounds check: an index outside the list throws from ArrayList.get.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across setData.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        FaceBean.faceDataBean bean=list.get(i);

        ViewHolder holder;

        // A null view means no recycled row is available: inflate one and cache its holder in the
        // tag; otherwise reuse the cached holder.
        if (view == null) {

            view = inflater.inflate(R.layout.intelligenceface_view_item, null);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {

            holder = (ViewHolder) view.getTag();

        }
        String check_img=bean.getCheck_img();
        String img=bean.getImg();


        // For example, with selectedLable 2, row 2 loads check_img on common_line_color and row 3
        // loads img on common_bg_color. Both branches set the background and the image, so a
        // recycled row never keeps the previous row's look.
        if  (selectedLable == i) {

            holder.iv_icon .setBackgroundColor(context.getResources().getColor(R.color.common_line_color) );
            GlideImageUtil.getInstance().glideLoadImage(context,check_img,holder.iv_icon);

        } else {
            holder.iv_icon .setBackgroundColor(context.getResources().getColor(R.color.common_bg_color) );
            GlideImageUtil.getInstance().glideLoadImage(context,img,holder.iv_icon);

        }
        return view;
    }

    class ViewHolder{

        ImageView iv_icon;

        public ViewHolder(View view) {

            iv_icon=(ImageView)view.findViewById(R.id.iv_icon);

        }
    }
}

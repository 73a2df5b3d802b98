/*
 * Supplies the rows of a list of day options, each row a single text view showing a bean's days
 * value. The owner calls setData to swap in a list and a flag that picks between two unselected
 * backgrounds, and calls setLableStr to mark one position; both trigger a redraw. getView gives
 * the marked row the blue selected background with white text, and every other row the flag's
 * background with the theme's font color.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.MypageVipDialogBean;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.views.MyShoopdailog;

import java.util.ArrayList;

public class MyVipDialog2Adapter extends BaseAdapter {

    private MyShoopdailog dialogs;
    private boolean isShow;
    private LayoutInflater inflater;
    private Activity context;
    /**
     * Starts empty so getCount is zero before setData runs; setData stores the caller's list
     * reference, and a null list also gives a count of zero.
     */
    private ArrayList<MypageVipDialogBean.dialogDataBean> list = new ArrayList<>();

    public MyVipDialog2Adapter(Activity atx) {
        inflater = LayoutInflater.from(atx);
        this.context = atx;
    }

    public void setData(ArrayList<MypageVipDialogBean.dialogDataBean> list, boolean isShow) {
        this.isShow=isShow;
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Index of the highlighted row. -1 matches no position, so nothing is highlighted until
     * setLableStr is called; any out-of-range value likewise highlights nothing.
     */
    private int selectedLable = -1;
    public void setLableStr(int selectedLable) {
        this.selectedLable=selectedLable;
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
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final MypageVipDialogBean.dialogDataBean mypageBean = list.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.circle_vip_dialog_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        
        // A null bean skips all binding, so a recycled row keeps the text and style it showed
        // last.
        if (mypageBean!=null) {
        	holder.tv_day.setText(mypageBean.getDays());
        	// Both branches set the background and the text color, so a recycled row that was
        	// highlighted before is fully reset once it is no longer selected.
        	if (selectedLable == position) {
                holder.tv_day.setBackgroundResource(R.drawable.shape_magic_18_selblue);
                holder.tv_day.setTextColor(context.getResources().getColor(R.color.white));
        	}else {
        		if (isShow) {
        			holder.tv_day.setBackgroundResource(R.drawable.shape_magic_vip_1_sel);
        		}else {
        			holder.tv_day.setBackgroundResource(R.drawable.shape_magic_vip_0_sel);
        		}
        		holder.tv_day.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
        	}
        	
        	
		}
        
        return convertView;
    }



    class ViewHolder{					
		TextView tv_day;

        public ViewHolder(View v) {
            tv_day = (TextView) v.findViewById(R.id.tv_day);
        }
    }
}

/*
 * Drives a multi-select grid of filter options, each a String[] with the value at [0] and the
 * label at [1]. Selection lives in is_select, keyed by list position, and setData resets it to all
 * false. setAlltrue, contrary, setOneState and setListCheckTure change it; getString and
 * isSelectAll read it back, and getView colours each cell by it. Because setData clears the
 * selection, any preset through setListCheckTure must come after setData.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecommScreenAdapter extends BaseAdapter {

    private Context mContext;//上下文环境变量

    private LayoutInflater inflater;

    private ArrayList<String[]> list = new ArrayList<String[]>();

    private Map<Integer, Boolean> is_select = new HashMap<Integer, Boolean>();

    /**
     * Only logged when setData runs; nothing else in this class reads it.
     */
    private String str = null;

    public RecommScreenAdapter(Context context){
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setStr(String st){
        str = st;
    }

    /**
     * 设置新數據
     * @param list
     */
    public void setData(ArrayList<String[]> list){
        // A null list is ignored, keeping the previous options and their selection.
        if(list != null){
            this.list = list;
            if(is_select!=null){
                is_select.clear();
            }
            Logger.i("------strs----->"+str);
            // Adds one false entry per position, so later lookups by position find a key.
            for(int i = 0; i < list.size(); i++){
                is_select.put(i, false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 將列表重置為全選
     */
    public void setAlltrue(){
        for (int i : is_select.keySet()){
            is_select.put(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * 將列表重置為反選
     */
    public int contrary(){
        // Counts only the entries that switch to selected, so it returns the number selected after
        // inverting. Example: 5 options with 2 selected return 3.
        int count = 0;
        for (int i : is_select.keySet()){
            if(is_select.get(i)){
                is_select.put(i, false);
            }else{
                is_select.put(i, true);
                count++;
            }
        }
        notifyDataSetChanged();
        return count;
    }

    /**
     * 設置單個
     * @param i
     */
    public int setOneState(int i){
        // i must be a position that setData entered. The return value is the total selected after
        // the toggle, e.g. 2 selected plus one toggled on gives 3.
        if(is_select.get(i)){
            is_select.put(i, false);
        }else{
            is_select.put(i, true);
        }
        int count = 0;
        for (int j : is_select.keySet()){
            if(is_select.get(j)){
                count++;
            }
        }
        notifyDataSetChanged();
        return count;
    }

    /**
     * 将list置为真
     * @param i
     */
    public void setOneStateTure(int i){
        // Doesn't refresh; setListCheckTure calls notifyDataSetChanged once after all marks.
        is_select.put(i, true);
    }

    /**
     * 将选中的按钮的value集合返回
     * @return
     */
    public String getString(){
        String str = "";
        for (int i : is_select.keySet()){
            if(is_select.get(i)){
                // Example: with values "a" and "c" selected, the string becomes "a,c," before the
                // trailing comma is cut off. With nothing selected it returns "".
                str += list.get(i)[0] +",";
            }
        }
        if(TextUtils.isEmpty(str)){
            return str;
        } else {
            return str.substring(0, str.length() - 1);
        }
    }

    /**
     * 获取状态值方法
     * @return
     */
    public boolean isSelectAll(){
        // With no options the loop finds nothing unselected and returns true.
        for (int i : is_select.keySet()) {
            if (!is_select.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 將字符串變為button的選中狀態
     * @param s
     */
    public void setListCheckTure(String s){
        if(TextUtils.isEmpty(s)){
            return;
        }
        try {
            // Each comma-separated token marks every option whose value equals it. Options already
            // selected stay selected, so this adds to the selection and never replaces it.
            String[] str = s.split(",");
            for(int i = 0; i < str.length; i++){
                for(int j = 0; j < list.size(); j++){
                    if(str[i].equals(list.get(j)[0])){
                        setOneStateTure(j);
                    }
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }


    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.magic_filter_item2_1, null);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The label comes from [1]; [0] holds the value that getString returns.
        String[] str = list.get(position);
        holder.content.setText(str[1]);
        try {
            // A position with no entry throws on unboxing. The catch prints it and leaves the
            // cell's previous style.
            if(is_select.get(position)){
                holder.content.setBackgroundResource(R.drawable.shape_magic_18_sel);
                holder.content.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.content.setBackgroundResource(R.drawable.shape_magic_18_un_sel);
                holder.content.setTextColor(mContext.getResources().getColor(R.color.tabs_score_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    class ViewHolder{
        TextView content;
    }
}

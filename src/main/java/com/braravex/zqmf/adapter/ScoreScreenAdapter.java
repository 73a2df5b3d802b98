/*
 * Holds a grid of options as String arrays, where index 0 is an id and index 1 is display text,
 * together with a position-to-selected map. setData resets every position to unselected, and the
 * select-all, invert, single-toggle and setListCheckTure methods change the map and then redraw.
 * getString and isSelectAll read the map back, and getView draws each cell's background from it.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScoreScreenAdapter extends BaseAdapter{
	private ArrayList<String[]> list=new ArrayList<String[]>();
	private LayoutInflater inflater;
	/**
	 * Keys are row positions 0 to size minus 1, filled by setData, and each value marks whether
	 * that row is selected.
	 */
	private  Map<Integer, Boolean> is_select=new HashMap<Integer, Boolean>();
	public ScoreScreenAdapter(Context context) {
		inflater=LayoutInflater.from(context);
	}
	/**
	 * A null list is ignored, so both the rows and the selections stay as they were.
	 */
	public void setData(ArrayList<String[]> list){
		if (list!=null){
			this.list=list;
			if (is_select!=null)
				is_select.clear();
			for (int i = 0; i < list.size(); i++) {
				is_select.put(i, false);
			}
			notifyDataSetChanged();
		}
	}
	/**
	 * 全部选中
	 */
	public void setAlltrue(){
		for (Integer integer : is_select.keySet()) {
			is_select.put(integer, true);
		}
		notifyDataSetChanged();
	}
	/**
	 * 全部反选
	 */
	public void contrary(){
		// Inverts each entry. For example, with three rows where only row 1 is selected, rows 0
		// and 2 become selected and row 1 does not.
		for (Integer integer : is_select.keySet()) {
			if (is_select.get(integer)) {
				is_select.put(integer, false);
			}else{
				is_select.put(integer, true);
			}
		}
		notifyDataSetChanged();
	}
	
	/**
	 * 单个反选
	 */
	public void setOneState(int position){
		if (is_select.get(position)) {
			is_select.put(position, false);
		}else{
			is_select.put(position, true);
		}
		notifyDataSetChanged();
	}
	/**
	 * Does not redraw, so the caller must call notifyDataSetChanged, as setListCheckTure does once
	 * after its loops.
	 */
	public void setOneStateTure(int position){
		is_select.put(position, true);
	}
	
	/**
	 * 获取选中项的id串，以逗号分隔
	 */
	public String getString(){
		// Joins the ids of selected rows in the map's key order. For example, selected rows with
		// ids "5" and "9" build "5,9," and the trailing comma is cut to give "5,9". With nothing
		// selected it returns "".
		String str="";
		for (Integer integer : is_select.keySet()) {
			if (is_select.get(integer)) {
				str+=list.get(integer)[0]+",";
			}
		}
		if (TextUtils.isEmpty(str))
			return str;
		return str.substring(0, str.length()-1);
	}
	/**
	 * 是否全部选中
     */
	public boolean isSelectAll()
	{
		// Returns true for an empty map, since no entry is unselected.
		for (Integer integer : is_select.keySet()) {
			if (!is_select.get(integer)){
				return  false;
			}
		}
		return true;
	}
	/**
	 * 设置选定
	 * @param string 以逗号分隔的id串
	 */
	public void setListCheckTure(String string){
		// Only marks matching rows as selected and never clears others. Every row whose id equals
		// a listed value is marked, and values with no match are skipped.
		if (TextUtils.isEmpty(string))
			return;
		try {
			String[] values=string.split(",");
			for (int i = 0; i < values.length; i++) {
				for (int j = 0; j < list.size(); j++) {
					if (!values[i].equals(list.get(j)[0])) {
					}else{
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
		// Inflates a new view on every call and ignores convertView, so no state is carried over
		// between rows.
		convertView=inflater.inflate(R.layout.magic_filter_item, null);
		String[] strings=list.get(position);
		TextView tv_content = (TextView) convertView.findViewById(R.id.content);
		tv_content.setText(strings[1]);
		if (is_select.get(position)) {
			convertView.setBackgroundResource(R.drawable.mdsx_bg1_2x);
		}else{
			convertView.setBackgroundResource(R.drawable.mdsx_bg2_2x);
		}
		return convertView;
	}
}

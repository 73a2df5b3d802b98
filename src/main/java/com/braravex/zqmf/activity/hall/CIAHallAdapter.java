/*
 * RecyclerView adapter for a chat-style hall list that holds two kinds of item in one list:
 * HallMsgBean text messages and HallContentBean info cards. Each item's view type comes from its
 * class and from whether its msgSource is 2307, giving four layouts (sent or received, text or
 * info). Binding casts the inflated root view to EaseChatRowText or EaseChatRowInfo and passes it
 * the bean, its position and this adapter. The list is kept by reference, so the caller's changes
 * show after a notify call.
 */
package com.braravex.zqmf.activity.hall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.bean.HallMsgBean;
import com.braravex.zqmf.activity.hall.chatitem.EaseChatRowInfo;
import com.braravex.zqmf.activity.hall.chatitem.EaseChatRowText;

import java.util.List;

/**
 * hall List 集合适配器
 * 
 */

public class CIAHallAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public Context mContext;

	public List<Object> datas;

	/**
	 * View-type ids: sent versus received picks the layout file, and message versus info picks the
	 * row class used in binding.
	 */
	public static final int RECEIVEDMSG = 1;
	public static final int RECEIVEDINFO = 2;
	public static final int SENDMSG = 3;
	public static final int SENDINFO = 4;


	public CIAHallAdapter(Context ct, List<Object> datas) {
		mContext = ct;
		this.datas = datas;
	}

	@Override
	public int getItemViewType(int position) {
		// msgSource 2307 marks a message sent by the local user
		if(datas.get(position) instanceof HallMsgBean){
			return ((HallMsgBean) datas.get(position)).msgSource==2307 ? SENDMSG : RECEIVEDMSG;
		}else{
			// Any item that is not a HallMsgBean is cast to HallContentBean, so the list may hold
			// only these two types.
			return ((HallContentBean) datas.get(position)).msgSource==2307 ? SENDINFO : RECEIVEDINFO;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view;
		   // Stays null only for an id outside 1-4, which getItemViewType never returns.
		   RecyclerView.ViewHolder holder = null;
			switch (viewType){
				// 文字聊天
				case RECEIVEDMSG:
					view = LayoutInflater.from(mContext).inflate(R.layout.hall_chat_row_message_received, parent, false);
					// The holders carry no fields; binding works on itemView, so each layout's
					// root must be the matching EaseChatRow class.
					holder = new ViewHolder1(view);
					break;
				// 图标聊天
				case RECEIVEDINFO:
					view = LayoutInflater.from(mContext).inflate(R.layout.hall_chat_row_info_received, parent, false);
					holder = new ViewHolder2(view);
					break;
				// 文字聊天
				case SENDMSG:
					view = LayoutInflater.from(mContext).inflate(R.layout.hall_chat_row_message_send, parent, false);
					holder = new ViewHolder1(view);
					break;
				// 图标聊天
				case SENDINFO:
					view = LayoutInflater.from(mContext).inflate(R.layout.hall_chat_row_info_send, parent, false);
					holder = new ViewHolder2(view);
					break;
			}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Exceptions during binding, such as a failed cast, are caught and dropped, and the row
		// keeps whatever it showed before.
		try{
			int viewType= getItemViewType(position);
		switch (viewType){
			// 文字聊天
			case RECEIVEDMSG:
			case SENDMSG:
				((EaseChatRowText)holder.itemView).setUpView((HallMsgBean)datas.get(position), position, this);
				break;
			// 图标聊天
			case RECEIVEDINFO:
			case SENDINFO:
				((EaseChatRowInfo)holder.itemView).setUpView((HallContentBean)datas.get(position), position, this);
				break;
		}
		}catch (Exception e)
		{

		}
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	/**
	 * Message 展示的集合
	 *
	 */
	class ViewHolder1  extends RecyclerView.ViewHolder{
		public ViewHolder1(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Info 展示的集合
	 *
	 */
	class ViewHolder2  extends RecyclerView.ViewHolder{
		public ViewHolder2(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Returns the same list instance the adapter reads from, not a copy.
	 */
	public List<Object> getDatas() {
		return datas;
	}
}

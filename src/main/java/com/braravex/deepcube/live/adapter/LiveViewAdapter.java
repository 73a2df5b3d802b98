/*
 * Filters incoming LiveBean items and builds and binds their rows on top of LiveAdapter, which
 * supplies the bean list (mBeans), the inflater and ViewHolder used here. Single and batch inserts
 * both pass through checkDataType before being handed to the superclass's head-insert methods, so
 * rejected beans never reach those methods. onCreateView and onBindData switch on the same
 * view-type groups, pairing each inflated layout with the view class its root is cast to at bind
 * time.
 */
package com.braravex.deepcube.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.braravex.deepcube.live.bean.ImageBean;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.itemviews.SimplifyImagesView;
import com.braravex.deepcube.live.itemviews.SimplifyLinkTextLayout;
import com.braravex.deepcube.live.itemviews.SimplifyLiveTextView;
import com.braravex.deepcube.live.itemviews.WordEntryLinearLayout;
import com.braravex.xiaoning.R;

import java.util.ArrayList;
import java.util.List;

public class LiveViewAdapter extends LiveAdapter {

    /**
     * Scratch list reused by every batch insert; it is cleared at the start of each call and then
     * holds only the beans that passed checkDataType.
     */
    private List<LiveBean> tempBeans = new ArrayList<LiveBean>();

    public LiveViewAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public boolean checkDataType(LiveBean liveBean) {
        // Accepts a bean only when it is non-null, its question is null or empty, and its
        // item_type is not one of the listed values; for example a bean with item_type 273 is
        // rejected, while one with an unlisted type and no question is accepted.
        boolean result = false;
        if (liveBean != null) {
            if (TextUtils.isEmpty(liveBean.question)) {
                switch (liveBean.item_type) {
                    case 273:
                    case 2053:
                    case 2059:
                    case 2070:
                    case 2189:
                    case 2511:
                    case 4096:
                    case 9091:
                    case 9092:
                    case 9093:
                        break;
                    default:
                        result = true;
                        break;
                }
            }
        }
        return result;
    }

    @Override
    public void notifyItemInsert(LiveBean entity) {
        if (entity != null && checkDataType(entity)) {
            super.notifyItemInsertedHead(entity);
        }
    }

    @Override
    public void notifyItemRangeInsert(List<LiveBean> entities) {
        // A null or empty batch returns at once, without clearing tempBeans or notifying the
        // superclass.
        if (entities != null && entities.size() != 0) {
            tempBeans.clear();
            for (int i = 0; i < entities.size(); i++) {
                if (checkDataType(entities.get(i))) {
                    tempBeans.add(entities.get(i));
                }
            }
            // Skips the superclass call when every bean in the batch was filtered out.
            if (tempBeans.size() > 0) {
                super.notifyItemRangeInsertedHead(tempBeans);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup viewGroup, int viewType) {
        ViewHolder holder = null;
        // The layout chosen here must match the cast in onBindData: each case group inflates the
        // layout whose root is cast there, so adding a view type to one switch but not the other
        // makes that cast fail at bind time.
        switch (viewType) {
            case 2048:
            case 2049:
            case 9094:
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_simplify_item_live_view_text, viewGroup, false));
                break;
            case 2050:
            case 2190:
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_simplify_item_images, viewGroup, false));
                break;
            case 2049002:
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_simplify_item_live_word_entry, viewGroup, false));
                break;
            default://链接信息
                holder = new ViewHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_simplify_item_link, viewGroup, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, int position, int viewType) {
        switch (viewType) {
            case 2048:
            case 2049:
            case 9094:
                SimplifyLiveTextView simplifyLiveTextView = (SimplifyLiveTextView) holder.itemView;
                simplifyLiveTextView.setData(mBeans.get(position));
                break;
            case 2050:
            case 2190:
                // For these two image types the bean's data field must hold an ImageBean; viewType
                // is passed on so the view can tell the two types apart.
                ImageBean imageBean = (ImageBean) mBeans.get(position).data;
                SimplifyImagesView simplifyImageView = (SimplifyImagesView) holder.itemView;
                simplifyImageView.setData(imageBean, viewType);
                break;
            case 2049002:
                WordEntryLinearLayout wordEntry = (WordEntryLinearLayout) holder.itemView;
                wordEntry.setData(mBeans.get(position));
                break;
            // Any view type without its own case gets the link row, matching the default layout in
            // onCreateView.
            default:
                SimplifyLinkTextLayout linkText = (SimplifyLinkTextLayout) holder.itemView;
                linkText.setData(mBeans.get(position));
                break;
        }
    }


}

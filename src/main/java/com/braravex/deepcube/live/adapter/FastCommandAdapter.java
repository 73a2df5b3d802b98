/*
 * Lays out ordered command sections in one flat RecyclerView list. Each section takes a run of
 * consecutive positions: a header row for its icon and category name, then one row per command
 * item. Every position lookup (getItemViewType, getSectionForPosition, getPositionInSection) scans
 * the sections in insertion order, adding up getSectionItemsTotal until the position falls inside
 * a run. Item rows pick a background level from their place in the section, and report clicks to
 * the registered listener with the section's hint copied in.
 */
package com.braravex.deepcube.live.adapter;

import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.deepcube.live.bean.FastCommandSection;
import com.braravex.xiaoning.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class FastCommandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    /**
     * The insertion order of this map is the display order of the sections.
     */
    private LinkedHashMap<String, FastCommandSection> sections;

    private static final int VIEW_TYPE_HEADER = 0x0000;
    private static final int VIEW_TYPE_ITEM_LOADED = 0x0001;
    private String mContentInfo;

    public void setOnFastCommandItemClickListener(OnFastCommandItemClickListener onFastCommandItemClickListener) {
        mOnFastCommandItemClickListener = onFastCommandItemClickListener;
    }

    private OnFastCommandItemClickListener mOnFastCommandItemClickListener;
    private String mImageBaseUrl;

    public FastCommandAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        sections = new LinkedHashMap<>();
    }

    /**
     * The image base URL is put in front of each section's icon when headers bind, so it must be
     * set before the headers are bound.
     */
    public void setContentInfo(String contentInfo, String imageBaseUrl) {
        this.mContentInfo = contentInfo;
        this.mImageBaseUrl = imageBaseUrl;
    }

    public void addSection(FastCommandSection section) {
        // A random key means adding the same section object twice gives two separate entries.
        // Adding does not notify the adapter, so the caller has to refresh the list for the new
        // rows to appear.
        String tag = UUID.randomUUID().toString();
        sections.put(tag, section);
    }

    @Override
    public int getItemCount() {
        // Recomputed on every call as the sum of each section's total; with no sections it is 0.
        int count = 0;
        for (Map.Entry<String, FastCommandSection> entry : sections.entrySet()) {
            FastCommandSection section = entry.getValue();
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int currentPos = 0;
        for (Map.Entry<String, FastCommandSection> entry : sections.entrySet()) {
            FastCommandSection section = entry.getValue();
            int sectionTotal = section.getSectionItemsTotal();

            // A section with total 3 that starts at currentPos 0 covers positions 0 to 2: position
            // 0 is its header and positions 1 and 2 are items. The next section then starts at
            // position 3.
            if (position >= currentPos && position <= currentPos + sectionTotal - 1) {
                return (position == currentPos) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM_LOADED;
            }
            currentPos += sectionTotal;
        }
        // Reached only for a position past the summed totals of all sections.
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                holder = new CommandItemHeaderHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_fast_command_item_header, parent, false));
                break;
            // Any view type other than the header gets an item row.
            default:
                holder = new CommandItemHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_simple_fast_command, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommandContentHeaderHolder) {
            ((CommandContentHeaderHolder) holder).bindData(position);
        } else {
            // The section is looked up once here and passed to the holder, which still recomputes
            // the offset inside it.
            FastCommandSection section = getSectionForPosition(position);
            if (holder instanceof CommandItemHeaderHolder) {
                ((CommandItemHeaderHolder) holder).bindData(position, section);
            } else {
                ((CommandItemHolder) holder).bindData(position, section);
            }
        }
    }

    private int getPositionInSection(int position) {
        int currentPos = 0;
        for (Map.Entry<String, FastCommandSection> entry : sections.entrySet()) {
            FastCommandSection section = entry.getValue();
            int sectionTotal = section.getSectionItemsTotal();

            if (position >= currentPos && position <= currentPos + sectionTotal - 1) {
                // The extra minus one skips the header slot, so the first item after a header gets
                // index 0. For the header's own position this returns -1, but callers here use it
                // only for item rows.
                return position - currentPos - 1;
            }
            currentPos += sectionTotal;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    private FastCommandSection getSectionForPosition(int position) {
        int currentPos = 0;
        for (Map.Entry<String, FastCommandSection> entry : sections.entrySet()) {
            FastCommandSection section = entry.getValue();
            int sectionTotal = section.getSectionItemsTotal();

            if (position >= currentPos && position <= currentPos + sectionTotal - 1) {
                return section;
            }
            currentPos += sectionTotal;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /**
     * 显示命令条目
     */
    private class CommandItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView mTvTitle;
        private final TextView mTvContent;
        private final LinearLayout mLlContent;

        CommandItemHolder(View itemView) {
            super(itemView);
            mLlContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            // Only the ll_content child takes clicks, not the whole row.
            mLlContent.setOnClickListener(this);
        }

        void bindData(int position, FastCommandSection section) {
            int positionInSection = getPositionInSection(position);
            // The background depends on the item's index inside its section, not on the adapter
            // position.
            setBackground(positionInSection, section);

            FastCommandSection.ItemsBean sectionItemBean = section.items.get(positionInSection);
            mTvTitle.setText(sectionItemBean.title);
            mTvContent.setText(sectionItemBean.content);
        }

        private void setBackground(int position, FastCommandSection section) {
            // The cast requires the ll_content background to be a LevelListDrawable.
            LevelListDrawable levelListDrawable = (LevelListDrawable) mLlContent.getBackground();
            // A lone item gets level 1 and the first of several gets 4. The last gets 3 at an even
            // index or 2 at an odd one, and middle items get 6 at even or 5 at odd. With four
            // items, indices 0 to 3 get 4, 5, 6 and 2.
            if (section.items.size() == 1) {
                levelListDrawable.setLevel(1);
            } else if (position == 0) {
                levelListDrawable.setLevel(4);
            } else if (position == section.items.size() - 1) {
                levelListDrawable.setLevel(position % 2 == 0 ? 3 : 2);
            } else {
                levelListDrawable.setLevel(position % 2 == 0 ? 6 : 5);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnFastCommandItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int adapterPosition = getAdapterPosition();
                // Section and offset are recomputed from the current adapter position at click
                // time, not taken from the last bind.
                FastCommandSection sectionForPosition = getSectionForPosition(adapterPosition);
                FastCommandSection.ItemsBean sectionItemBean = sectionForPosition.items.get(getPositionInSection(adapterPosition));
                // Writes the section's hint onto the item bean itself before passing it on, so the
                // bean keeps the hint after the click.
                sectionItemBean.hint = sectionForPosition.hint;
                mOnFastCommandItemClickListener.onFastCommandClick(sectionItemBean);
            }
        }
    }

    /**
     * 显示命令分类条目的头部
     */
    private class CommandItemHeaderHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvIcon;
        private final TextView mTvGroupTitle;

        CommandItemHeaderHolder(View itemView) {
            super(itemView);
            mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            mTvGroupTitle = (TextView) itemView.findViewById(R.id.tv_group_title);
        }

        void bindData(int position, FastCommandSection section) {
            // The icon URL is the base URL joined directly to the section's icon value, with
            // nothing added between them.
            GlideImageUtil.getInstance().glideLoadImage(mContext, mImageBaseUrl + section.icon, mIvIcon);
            mTvGroupTitle.setText(section.classify);
        }
    }

    /**
     * 显示内容文本信息的头部
     */
    private class CommandContentHeaderHolder extends RecyclerView.ViewHolder {
        private final TextView mTvContent;

        CommandContentHeaderHolder(View itemView) {
            super(itemView);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }

        void bindData(int position) {
            // Shows the text given to setContentInfo; the position argument is not used.
            mTvContent.setText(mContentInfo);
        }
    }

    public interface OnFastCommandItemClickListener {
        void onFastCommandClick(FastCommandSection.ItemsBean itemsBean);
    }
}

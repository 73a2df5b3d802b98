/*
 * Binds a list of GuideBean entries into catalog rows with an icon, a title and keyword text, and
 * plays a bottom-in animation the first time each position appears. mLastPosition records the
 * highest position animated so far, so setItemAppearAnimation only animates positions past it as
 * the list scrolls forward. onViewDetachedFromWindow clears a started animation from a row that
 * leaves the window. Each holder also sets a fixed width on its csbLine child from the screen
 * width when it is created.
 */
package com.braravex.deepcube.live.adapter;

import android.content.Context;
import android.support.annotation.AnimRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.baseadpater.BaseRecyclerAdapter;
import com.braravex.deepcube.live.bean.GuideBean;
import com.braravex.xiaoning.R;

import java.util.List;

public class CatalogAdapter extends BaseRecyclerAdapter<GuideBean> {
    public CatalogAdapter(Context context, List<GuideBean> beans) {
        super(context, beans);
    }

    /**
     * Starts at -1 so position 0 counts as new on its first bind. setData does not reset it, so
     * after a new list is set only positions past the old maximum animate.
     */
    private int mLastPosition = -1;

    public void setData(List<GuideBean> guideBeanList) {
        this.mBeans = guideBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // No footer row is added here, so the count is exactly the list size.
        return mBeans == null ? 0 : mBeans.size();
    }
    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new CatalogItemHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_catalog, parent, false));
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, int position, int viewType) {
        if (holder instanceof CatalogItemHolder) {
            ((CatalogItemHolder) holder).onBindData(position);
            setItemAppearAnimation(holder, position, R.anim.anim_bottom_in);
        }
    }

    /**
     * type is an animation resource id, and the animation is loaded fresh from the item view's
     * context each time one runs.
     */
    protected void setItemAppearAnimation(RecyclerView.ViewHolder holder, int position, @AnimRes int type) {
        if (position > mLastPosition) {//仅在第一次显示item时执行动画，防止重复执行
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), type);
            holder.itemView.startAnimation(animation);
            mLastPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (isShowingAnimation(holder)) {//当item开始显示动画后，将其滑出屏幕，再滑回来时需要将其清除动画效果。
            holder.itemView.clearAnimation();//移除动画后，可以重新运行第一次的动画
        }
    }

    protected boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
        // An animation that is attached but has not started is left alone; only one that has begun
        // counts as showing.
        return holder.itemView.getAnimation() != null&&holder.itemView.getAnimation().hasStarted();
    }


    public class CatalogItemHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvIcon;
        private final TextView mTvTitle;
        private final TextView mTvContent;
        private LinearLayout csbLine;

        public CatalogItemHolder(View itemView) {
            super(itemView);
            mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            csbLine = (LinearLayout) itemView.findViewById(R.id.csbLine);
            // The width becomes ten thirty-eighths of the screen width in pixels, using integer
            // division: a 1080-pixel screen gives 10800 / 38 = 284.
            ViewGroup.LayoutParams params = csbLine.getLayoutParams();
            params.width= DeviceUtil.getScreenPixelsWidth(mContext)*10/38;
            Logger.i("info","===params.width="+params.width+"==DeviceUtil.getScreenPixelsWidth()="+ DeviceUtil.getScreenPixelsWidth(mContext));
        }

        public void onBindData(int position) {
            // Binding reads mBeans at call time, so it follows whatever list setData last set.
            GuideBean guideBean = mBeans.get(position);
            GlideImageUtil.getInstance().glideLoadImage(mContext, guideBean.icon, mIvIcon, 0, R.drawable.cubee_aiball_icon_loading_pic);
            mTvTitle.setText(guideBean.title);
            // The content view shows the bean's keyword field.
            mTvContent.setText(guideBean.keyword);
        }
    }
}

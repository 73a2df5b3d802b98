/*
 * Holds a ViewPager with one image page per banner, plus a Handler loop that advances it.
 * setImages replaces the list and installs a new adapter. startLoopAd and stopLoopAd post and
 * cancel a repeating Runnable, and the looping flag stops a second start from posting a second
 * copy. Both the adapter and the Runnable read the images field, so replacing the list also
 * changes what the loop counts. The Handler binds to the Looper of the constructing thread, so the
 * view must be built on a thread that has one, such as the main thread.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

/**
 * Banner carousel of the home header: one image per banner, turning every few seconds while the
 * loop runs; a tap opens the banner's link.
 */
public class HotNewsHeaderView extends LinearLayout {

    /**
     * Delay between page turns and before the first turn, in milliseconds (4 seconds).
     */
    private static final long LOOP_MS = 4000;

    private final ViewPager pager;
    private final Handler handler = new Handler();
    private ArrayList<RDmarketsIndexBean.ImgBean> images = new ArrayList<>();
    /**
     * Keeps repeated startLoopAd calls to one pending post; stopLoopAd clears it so the loop can
     * be started again.
     */
    private boolean looping = false;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one image there is no other page to show, so the turn is skipped.
            if (images.size() > 1) {
                // Wraps at the end. With 3 images, page 2 goes to (2 + 1) % 3 = 0, the first
                // banner.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
            }
            // The Runnable reposts itself on every tick, even when nothing turned, so the loop
            // runs until stopLoopAd removes it.
            handler.postDelayed(this, LOOP_MS);
        }
    };

    public HotNewsHeaderView(Context context) {
        this(context, null);
    }

    public HotNewsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager is built in code and given full width and height; setImages later replaces its
        // height.
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** height is the banner height in pixels. */
    public void setImages(ArrayList<RDmarketsIndexBean.ImgBean> images, int height) {
        // A null list becomes an empty one, so the adapter and the loop both see 0 banners.
        this.images = images == null ? new ArrayList<RDmarketsIndexBean.ImgBean>() : images;
        // Changes the height on the LayoutParams that addView set; the requestLayout at the end
        // makes the change take effect.
        pager.getLayoutParams().height = height;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the field on every call, so the count follows the current list.
                return HotNewsHeaderView.this.images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final RDmarketsIndexBean.ImgBean bean = HotNewsHeaderView.this.images.get(position);
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideImageUtil.getInstance().glideLoadImage(getContext(), bean.getImg_url(), iv, R.drawable.banner);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pageShow needs an Activity, so if the view was built with some other
                        // Context the tap does nothing.
                        if (getContext() instanceof Activity) {
                            ClutterFunction.pageShow((Activity) getContext(), bean.getHref(), bean.getTitle(), 0, "");
                        }
                    }
                });
                // The page must be added to the container before it is returned; destroyItem
                // removes the same view.
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        requestLayout();
    }

    /**
     * The first turn comes LOOP_MS after this call, not right away.
     */
    public void startLoopAd() {
        if (!looping) {
            looping = true;
            handler.postDelayed(next, LOOP_MS);
        }
    }

    public void stopLoopAd() {
        // Until this runs, the Handler queue holds the Runnable and, through it, this view.
        looping = false;
        handler.removeCallbacks(next);
    }
}

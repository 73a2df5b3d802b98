/*
 * setViewPager builds the tab row inside a LinearLayout held by this scroll view, with one tab per
 * title or per adapter page; tapping a tab turns the pager to its position. It registers its own
 * page listener on the pager, which moves the selection and passes every callback on to the
 * listener given through setOnPageChangeListener. select records the current index, marks that tab
 * selected, scrolls it toward the centre and redraws the strip so the underline follows. Call
 * setCustomTabView before setViewPager, because tabs are only built there.
 */
package com.braravex.zqmf.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Scrollable tab strip bound to a ViewPager: one tab per page (the given titles, the adapter's
 * page titles, or views from a TabProvider), an underline under the current page's tab, and a
 * tap on a tab turns to its page. Page changes are passed on to the listener set here.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * Which overload is called depends on whether setViewPager received a titles list.
     */
    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);

        View createTabView(ViewGroup container, int position, List<String> titles);
    }

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private TabProvider tabProvider;
    private ViewPager.OnPageChangeListener listener;
    /**
     * The listener this view put on the pager, kept so that a later setViewPager can remove it and
     * callbacks are not doubled.
     */
    private ViewPager.OnPageChangeListener pageListener;
    private int current;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Makes the strip at least as wide as this view, so the weighted tabs spread across it
        // when they fit.
        setFillViewport(true);
        indicatorPaint.setColor(Color.rgb(0xF5, 0xA6, 0x23));
        tabStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                // Drawn after the children, so the 3 dp underline lies on top of the bottom edge
                // of the current tab.
                super.dispatchDraw(canvas);
                View tab = getChildAt(current);
                if (tab != null) {
                    float h = 3 * getResources().getDisplayMetrics().density;
                    canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
                }
            }
        };
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCustomTabView(TabProvider provider) {
        this.tabProvider = provider;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager pager) {
        setViewPager(pager, null);
    }

    public void setViewPager(ViewPager pager, List<String> titles) {
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Titles take precedence over the adapter; with no titles and no adapter there are no
        // tabs.
        int count = titles != null ? titles.size() : (adapter == null ? 0 : adapter.getCount());
        for (int i = 0; i < count; i++) {
            View tab;
            if (tabProvider != null) {
                tab = titles != null ? tabProvider.createTabView(tabStrip, i, titles)
                        : tabProvider.createTabView(tabStrip, i, adapter);
            } else {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                // The default text tab gets 12 dp of padding at the sides and 6 dp at the top and
                // bottom.
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad / 2, pad, pad / 2);
                tv.setText(titles != null ? titles.get(i) : adapter.getPageTitle(i));
                tab = tv;
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the strip.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        // Matches the strip to the pager's page at bind time, since onPageSelected only fires on
        // later changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // setSelected lets tab views with state-based backgrounds or colours show which page
            // is current.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Centres the tab: a tab at left 300 with width 100, in a view 400 wide, scrolls to
            // 300 - 150 = 150; smoothScrollTo keeps the value within the scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        tabStrip.invalidate();
    }
}

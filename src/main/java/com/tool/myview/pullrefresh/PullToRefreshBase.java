/*
 * Stacks a header bar, the view from createRefreshableView and a footer bar in a vertical column,
 * with the middle view taking the spare height. onInterceptTouchEvent watches each gesture and
 * takes it over only when the finger has moved past the touch slop in an allowed direction while
 * the subclass reports the matching edge. From then on, onTouchEvent updates the bar and decides
 * on release. While refreshing, no gesture is taken until onRefreshComplete clears the state and
 * hides both bars.
 */
package com.tool.myview.pullrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * A view with pull-to-refresh around it: dragging down at its top (or up at its end) past a
 * threshold and letting go calls the listener's onPullDownToRefresh (or onPullUpToRefresh) and
 * shows the refreshing bar until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls are allowed. */
    public enum Mode {
        /**
         * Declaration order matters, because the ptrMode attribute is read as an index into
         * values().
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Direction of the gesture that has been taken over, if any.
     */
    private static final int NONE = 0, PULL_START = 1, PULL_END = 2;

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    /**
     * A pull must pass 60dp beyond the down point to trigger on release.
     */
    private final int threshold;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private float downY;
    private int pulling = NONE;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = dp(60);
        headerView = bar(context, "下拉刷新");
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This is called while the base constructor runs, so a subclass implementation runs before
        // the subclass's own constructor body.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        footerView = bar(context, "上拉加载更多");
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) { // ptrMode in the layout, as setMode(...) in code
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
            // The attribute value must be 0 to 3, an index into Mode.values(); without the
            // attribute, the default PULL_FROM_START is kept.
            mode = Mode.values()[a.getInt(R.styleable.PullToRefresh_ptrMode, mode.ordinal())];
            a.recycle();
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView bar(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setPadding(0, dp(12), 0, dp(12));
        tv.setVisibility(GONE);
        return tv;
    }

    /** Makes the wrapped view. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view shows its first item at its top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its last item at its bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        // null is taken as DISABLED.
        this.mode = mode == null ? Mode.DISABLED : mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the refreshing bar at the top and, when notify is true, calls onPullDownToRefresh. */
    public void setRefreshing(boolean notify) {
        // Setting refreshing makes onInterceptTouchEvent ignore touches until onRefreshComplete.
        refreshing = true;
        headerView.setText("正在刷新...");
        headerView.setVisibility(VISIBLE);
        if (notify && listener != null) {
            listener.onPullDownToRefresh(this);
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        // Also resets pulling, so a gesture left half-handled does not keep onTouchEvent in pull
        // mode.
        pulling = NONE;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every touch to the children.
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downY is the reference both for the slop test here and for the pull distance in
                // onTouchEvent.
                downY = ev.getY();
                pulling = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Example: with a slop of 16 px, a 20 px move down at the top under BOTH starts a
                // pull from the start, and the rest of the gesture then goes to onTouchEvent.
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pulling = PULL_START;
                    return true;
                }
                if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pulling = PULL_END;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When no pull has been taken over, the layout's own touch handling applies.
        if (pulling == NONE) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (pulling == PULL_START) {
                    headerView.setVisibility(VISIBLE);
                    // The label shows whether the pull has passed the threshold, e.g. 70 px down
                    // against a 120 px threshold (60dp at density 2) keeps the first label.
                    headerView.setText(dy > threshold ? "松开刷新" : "下拉刷新");
                } else {
                    footerView.setVisibility(VISIBLE);
                    footerView.setText(-dy > threshold ? "松开加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // pulling is cleared before the listener is called, so a listener that calls
                // onRefreshComplete at once leaves a consistent state.
                int which = pulling;
                pulling = NONE;
                // Only a real lift past the threshold triggers a refresh; a cancel or a short pull
                // goes to onRefreshComplete, which hides the bar.
                if (ev.getAction() == MotionEvent.ACTION_UP && which == PULL_START && dy > threshold) {
                    refreshing = true;
                    headerView.setText("正在刷新...");
                    // refreshing stays true until the caller invokes onRefreshComplete.
                    if (listener != null) listener.onPullDownToRefresh(this);
                } else if (ev.getAction() == MotionEvent.ACTION_UP && which == PULL_END && -dy > threshold) {
                    refreshing = true;
                    footerView.setText("正在加载...");
                    if (listener != null) listener.onPullUpToRefresh(this);
                } else {
                    onRefreshComplete();
                }
                return true;
            default:
                // Any other action of a gesture that has been taken over is consumed.
                return true;
        }
    }
}

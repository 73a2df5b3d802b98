/*
 * Wraps a content view in a frame that can cover it with a loading, error or no-data layer. The
 * layer views are looked up in onFinishInflate, so the layout must be inflated from XML that
 * contains those ids before any other method is called. Next, one of the attach methods moves the
 * target view inside this layout at index 0, so the layers, drawn after it, sit on top. The show
 * methods then switch which single layer is visible and hide the wrapped content, and hideLayout
 * brings the content back. Clicks on the error and no-data layers go to onClick, which forwards
 * them to whichever listener has been set.
 */
package com.braravex.deepcube.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braravex.xiaoning.R;

/**
 * 显示加载loading ， 无数据，请求错误时的界面
 *
 */
public class LoadingLayout extends FrameLayout implements View.OnClickListener {


    /**
     * The wrapped view set by attachView or attachViewForFragment. attachToActivity never assigns
     * it, so after that call it stays null and showContentLayout and hideContentLayout do nothing.
     */
    private View mViewContent;
    /**
     * Root of the layer block; only setViewMargin reads it.
     */
    private View mView;
    private FrameLayout loadingLayout;
    private LinearLayout errorLayout, noDataLayout;
    private TextView tvNoData, tvError;
    private ProgressBar progressBar;
    private ImageView imgNoData;


    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after XML inflation. If the view is built through a constructor and never inflated,
     * these fields stay null and every show or hide call throws NullPointerException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        mView= findViewById(R.id.layout_loading);
        loadingLayout = (FrameLayout) findViewById(R.id.loading_loading);
        errorLayout = (LinearLayout) findViewById(R.id.loading_error);
        noDataLayout = (LinearLayout) findViewById(R.id.loading_no_data);
        tvError = (TextView) findViewById(R.id.loading_error_text);
        tvNoData = (TextView) findViewById(R.id.tv_nodata_1);
        imgNoData= (ImageView) findViewById(R.id.img_nodata);
        errorLayout.setOnClickListener(this);
        noDataLayout.setOnClickListener(this);
    }

    /**
     * 隐藏全部层
     */
    public void hideLayout() {
        // Clears all three layers and then shows the content again, so calling this alone returns
        // the screen to its normal state.
        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        noDataLayout.setVisibility(GONE);
        showContentLayout();
    }

    /**
     * 显示加载中布局
     */
    public void showLoadingLayout() {
        // hideLayout runs first so that whichever layer was showing is cleared. It also makes the
        // content visible, which is why hideContentLayout has to follow it. Only then is the one
        // requested layer shown.
        hideLayout();
        hideContentLayout();
        loadingLayout.setVisibility(VISIBLE);
    }

    /**
     * 显示无数据布局
     */
    public void showNoDataLayout() {
        hideLayout();
        hideContentLayout();
        noDataLayout.setVisibility(VISIBLE);
    }

    /**
     * 显示加载错误布局
     */
    public void showErrorLayout() {
        hideLayout();
        hideContentLayout();
        errorLayout.setVisibility(VISIBLE);
    }

    /**
     * 隐藏显示的view
     */
    public void hideContentLayout() {
        if (mViewContent != null) {
            mViewContent.setVisibility(GONE);
        }
    }

    /**
     * 显示隐藏了的view
     */
    public void showContentLayout() {
        if (mViewContent != null) {
            mViewContent.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置没有数据时加载提示语语
     * @param  no_data_text  text
     */
    public void setNoDataText(String no_data_text){
        tvNoData.setText(no_data_text);
    }
    
    /**
     * 设置没有数据时的图片
     * @param img_resource_id
     */
    public void setNoDataImageResource(int img_resource_id){
        // Passing -1 keeps the current image. Any other id is set as given.
        if(img_resource_id!=-1){
            imgNoData.setImageResource(img_resource_id);
        }
    }
    /**
     * 设置错误加载的提示语
     * @param error_text
     */
    public void setErrorText(String error_text) {
        tvError.setText(error_text);
    }

    /**
     * 设置没有数据时的提示语和图片
     * @param text   The text to be diaplay
     * @param img_resource_id  The id of image in drawable
     */
    public void setNoDataText(String text ,int img_resource_id){
        tvNoData.setText(text);
        // Unlike setNoDataImageResource, this overload has no -1 check, so the id is always
        // applied.
        imgNoData.setImageResource(img_resource_id);
    }
    /**
     * 点击无数据的接口
     */
    private LoadingNoDataClickLinstener mLoadingNoDataClickLinstener;

    public void setLoadingNoDataClickLinstener(LoadingNoDataClickLinstener linstener) {
        mLoadingNoDataClickLinstener = linstener;
    }

    public interface LoadingNoDataClickLinstener {
        void noDataClick(int type);
    }

    /**
     * 点击加载错误重新加载的接口
     */
    private LoadingErrorLinstener mLoadingErrorLinstener;

    public void setLoadingErrorLinstener(LoadingErrorLinstener linstener) {
        mLoadingErrorLinstener = linstener;
    }

    public interface LoadingErrorLinstener {
        void onErrorClick();
    }

    /**
     * 添加到activity上
     */
    public void attachToActivity(Activity activity) {
        // The first child of the activity's content frame is moved into this layout at index 0,
        // and this layout takes its place. This needs setContentView to have run already, so that
        // the child exists.
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        addView(content, 0);
        contentParent.addView(this);
    }

    /**
     * 将loadingLayout添加到需要显示的activity/fragment上
     *
     * @param fragmentRootView 传入root id，必须是activity里的
     * @param childViewId      需要显示的view的id
     */
    public void attachView(View fragmentRootView, int childViewId) {
        try {
            // If the id is not found, or the view has no parent, the exception is caught and
            // logged, and nothing is moved.
            mViewContent = fragmentRootView.findViewById(childViewId);
            ViewGroup contentParent = (ViewGroup) mViewContent.getParent();
            if (contentParent == null) throw new Exception("the view must has a parent");
            int size = contentParent.getChildCount();
            for (int i = 0; i < size; i++) {
                View v = contentParent.getChildAt(i);
                if (v.getId() == childViewId) {
                    contentParent.removeView(mViewContent);
                    // This layout takes the content's slot and LayoutParams in the old parent, so
                    // it inherits the content's size and position there.
                    contentParent.addView(this, i, mViewContent.getLayoutParams());
                    break;
                }
            }
            addView(mViewContent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果将loadingLayout添加到Fragment中
     *
     * @param fragmentRootView fragment的根view
     * @param childViewId      需要显示的view的id
     */
    public void attachViewForFragment(View fragmentRootView, int childViewId) {
        try {
            mViewContent = fragmentRootView.findViewById(childViewId);
            ViewGroup contentParent = (ViewGroup) mViewContent.getParent();
            if (contentParent != null) {
                int size = contentParent.getChildCount();
                for (int i = 0; i < size; i++) {
                    View v = contentParent.getChildAt(i);
                    if (v.getId() == childViewId) {
                        contentParent.removeView(mViewContent);
                        contentParent.addView(this, i, mViewContent.getLayoutParams());
                        break;
                    }
                }
                addView(mViewContent, 0);
            } else {
                // With no parent, the content is only nested inside this layout, and the caller
                // must add this layout to a hierarchy itself.
                addView(mViewContent, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each listener is optional. A click with no listener set does nothing. The no-data
        // callback always receives the fixed value 3.
        if (R.id.loading_error == v.getId()) {
            if (mLoadingErrorLinstener != null) {
                mLoadingErrorLinstener.onErrorClick();
            }
        } else if (R.id.loading_no_data == v.getId()) {
            if (mLoadingNoDataClickLinstener != null) {
                mLoadingNoDataClickLinstener.noDataClick(3);
            }
        }
    }

    /**
     * <p>
     * 设置整个显示内容部分的margin.
     * </p>
     *
     */
    public void setViewMargin(int top, int bottom) {
        // The margins are written into mView's existing LayoutParams object. The cast requires
        // mView's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp = (LayoutParams) mView.getLayoutParams();
        lp.bottomMargin = bottom;
        lp.topMargin = top;
    }
}

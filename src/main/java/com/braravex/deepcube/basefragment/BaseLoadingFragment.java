/*
 * Covers a fragment's content with a LoadingLayout that switches between loading, error and
 * no-data states, and runs a POST request whose outcome drives those states. setContentView builds
 * the overlay, attaches it and starts in the loading state. loadData remembers the last URL and
 * params so that a click on the error state can replay them. Success goes to onRequestCallBack;
 * failure goes to onFail and then to the error state or a toast, chosen by isLoadMore and page.
 */
package com.braravex.deepcube.basefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import com.braravex.commonlib.net.okgo.DataTaskListener;
import com.braravex.commonlib.net.okgo.TaskError;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.deepcube.views.LoadingLayout;
import com.braravex.xiaoning.R;

import java.util.Map;

/**
 * 加载提示
 */
public abstract  class BaseLoadingFragment extends LazyFragment implements View.OnClickListener,LoadingLayout.LoadingNoDataClickLinstener {

	private LoadingLayout mLoadingView;
	/**
	 * Last URL and params passed to loadData, replayed by the no-argument loadData; both are null
	 * until the first request.
	 */
	private String mRequestUrl;
	private Map<String, String> mParams;
	public int page = 1;
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		//添加loading
		mLoadingView = (LoadingLayout)LayoutInflater.from(getActivity()).inflate(R.layout.cubee_aiball_layout_loading, null);
		mLoadingView.setLoadingErrorLinstener(new LoadingLayout.LoadingErrorLinstener() {
			@Override
			public void onErrorClick() {
				showLoading();
				loadData();
			}
		});
		mLoadingView.setLoadingNoDataClickLinstener(this);
		int resId = getLayoutIdRes();
		View mContent = null;
		if(getLayout()==null){
			mContent = getContentView();
		}else{
			mContent = getLayout();
		}

		// Only a positive id attaches the overlay to the content.
		if(resId>0){
			mLoadingView.attachViewForFragment(mContent, resId);
		}

		ViewParent mParentView = mContent.getParent();

		// Without a custom layout, a parent of the content becomes the content view, so that
		// wrapper is shown as well.
		if(mParentView!=null&&getLayout()==null){
			mContent = ((View)mParentView);
		}

		// This is the View overload, so it does not recurse into this method.
		if(getLayout()==null){
			setContentView(mContent);
		}



		// The view always starts in the loading state, so a result handler must switch it with
		// hideLoading or another show method.
		showLoading();
	}
	public abstract void onRequestCallBack(String json);


	public abstract int getLayoutIdRes();

	public boolean isLoadMore() {
		return false;
	}


	public void setLoadingBackgroudColor(int color){
	}

	public void setNoDataMsg(String showText){
		mLoadingView.setNoDataText(showText);
	}
	public void setNoDataMsg(String showText,int imgRes){
		mLoadingView.setNoDataText(showText, imgRes);
	}

	public void showLoading(){
		mLoadingView.showLoadingLayout();
	}
	public void showLoadingFail(){
		mLoadingView.showErrorLayout();
	}
	public void showLoadingNoData(){
		mLoadingView.showNoDataLayout();
	}
	public void hideLoading(){
		mLoadingView.hideLayout();
	}
	protected void loadData() {
		loadData(mRequestUrl, mParams);
	}
	protected void loadData(String url,Map<String, String> params) {
		this.mRequestUrl = url;
		this.mParams = params;
		mTask.setUrl(url).initPOST(params, new DataTaskListener() {

			@Override
			public void success(String json) {
				onRequestCallBack(json);
			}

			@Override
			public void fail(TaskError taskError) {
				taskError.printStackTrace();
				onFail(taskError);
				// A paged list past page 1 keeps its items and shows a toast; on page 1, or
				// without paging, the whole view switches to the error state.
				if(isLoadMore()){
					if(isLoadMore()&&page==1){
						showLoadingFail();
					}else{
						Tips.showTips(mActivity, taskError.getMessage());
					}
				}else{
					showLoadingFail();
				}


			}
		});
	}

	/**
	 * Hook run before the error state or toast; it does nothing by default.
	 */
	public void onFail(TaskError taskError){

	}

	@Override
	public void noDataClick(int type) {

	}
}

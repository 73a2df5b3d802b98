package com.braravex.deepcube.basefragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.braravex.deepcube.http.RequestTask;

/**
 * The live room's lazy fragment: the app's LazyFragment with the host activity and a request task
 * at hand.
 */
public class LazyFragment extends com.braravex.zqmf.fragment.LazyFragment {

    protected Activity mActivity;
    protected RequestTask mTask;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        mTask = new RequestTask(context);
    }

    /** Clicks of the views a subclass listens to; none by default. */
    public void onClick(View v) {
    }

    /** A layout of the subclass to lay the loading panel over, instead of the content view; none by default. */
    public View getLayout() {
        return null;
    }
}

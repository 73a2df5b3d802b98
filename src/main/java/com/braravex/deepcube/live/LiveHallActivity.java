/*
 * The AI hall screen, built on BaseLiveActivity with AiBallLiveHallPresenter and head load-more
 * turned off. After the base setup it sets the title, marks the adapter as the hall, and asks the
 * presenter for the welcome content.
 */
package com.braravex.deepcube.live;

import android.os.Bundle;

import com.braravex.deepcube.live.constract.AiBallConstract;
import com.braravex.deepcube.live.constract.AiBallLiveHallPresenter;
import com.braravex.deepcube.live.constract.SpeechSynthesizerPresenter;
import com.braravex.xiaoning.R;

/**
 * AI hall: general live messages and the welcome feed; a match in the feed opens its live room.
 */
public class LiveHallActivity extends BaseLiveActivity {

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected AiBallConstract.AiBallPresenter createPresenter(SpeechSynthesizerPresenter speechSynthesizerPresenter) {
        return new AiBallLiveHallPresenter(this, this, speechSynthesizerPresenter);
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void setupViews(Bundle bundle) {
        // The base call comes first, since it creates mPresenter and mLiveAdapter, which the next
        // lines use.
        super.setupViews(bundle);
        setAppTitle(R.string.cubee_aiball_hall_title);
        mLiveAdapter.mIsHall = true;
        ((AiBallLiveHallPresenter) mPresenter).loadWelcome();
    }
}

/*
 * The live room for one match, built on BaseLiveActivity with AiBallLivePresenter and head
 * load-more turned on. After the base setup it titles the screen, adds the barrage fragment into
 * its container, and gives the presenter a MatchBean for the match id from the launch extras. A
 * match tapped inside the room switches the presenter to that match instead of opening another
 * screen. The title's right button toggles the barrage container and passes the new state to the
 * fragment.
 */
package com.braravex.deepcube.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.live.constract.AiBallConstract;
import com.braravex.deepcube.live.constract.AiBallLivePresenter;
import com.braravex.deepcube.live.constract.SpeechSynthesizerPresenter;
import com.braravex.deepcube.live.fragment.BulletScreenFragment;
import com.braravex.xiaoning.R;

/**
 * AI live room of one match: the commentary feed over the match socket, cached older messages on
 * scroll-up, and the barrage questions opened from the title bar.
 */
public class LiveActivity extends BaseLiveActivity {
    public static final String EXTRA_MATCH_ID = "match_id";
    private int mMatchId;
    private BulletScreenFragment mBulletScreenFragment;
    private View mBulletContainer;

    public static void show(Context context, int matchId) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(EXTRA_MATCH_ID, matchId);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // getInt gives 0 when the extra is missing, so the room would be asked for match 0.
        mMatchId = bundle.getInt(EXTRA_MATCH_ID);
    }

    @Override
    protected AiBallConstract.AiBallPresenter createPresenter(SpeechSynthesizerPresenter speechSynthesizerPresenter) {
        return new AiBallLivePresenter(this, this, speechSynthesizerPresenter);
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected void setupViews(Bundle bundle) {
        // The base call comes first because it creates mPresenter and the views used below.
        super.setupViews(bundle);
        setAppTitle(R.string.cubee_aiball_live_title);
        seTitleRight(R.string.cubee_aiball_bullet_screen);
        mBulletContainer = findViewById(R.id.fl_bullet_screen);
        mBulletScreenFragment = BulletScreenFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_bullet_screen, mBulletScreenFragment).commit();
        // The presenter is given the match only after the fragment is added; the second argument
        // is passed as null.
        mPresenter.setMatchInfo(new MatchBean(mMatchId), null);
    }

    /**
     * The title's right button opens and closes the barrage questions.
     */
    @Override
    public void onAppTitleRightClick(int type) {
        // The container's visibility is the only open state kept: it opens when hidden and closes
        // when shown.
        boolean open = mBulletContainer.getVisibility() != View.VISIBLE;
        mBulletContainer.setVisibility(open ? View.VISIBLE : View.GONE);
        mBulletScreenFragment.setOpenState(open);
    }

    /**
     * A match tapped inside the room replaces the current one.
     */
    @Override
    public void onIntoLiveRoom(MatchBean matchBean) {
        // mMatchId is kept in step with the match the presenter now shows.
        mMatchId = matchBean.gsm_match_id;
        mPresenter.setMatchInfo(matchBean, null);
    }
}

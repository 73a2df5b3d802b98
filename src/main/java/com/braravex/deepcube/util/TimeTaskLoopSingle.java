/*
 * Runs one shared once-per-second tick on an Android Handler and turns it into three periodic
 * EventBus broadcasts. The single instance from getInstance owns three countdowns. Each run of the
 * runnable lowers all three, and any that reaches zero is reset to its period and posts its event:
 * BarrageBean every 30 ticks, LiveChannelsBean every 25 and LeagueNote every 300. startHandler
 * starts or restarts the loop, stopHandler halts it, and the setters change a countdown's current
 * value rather than its period.
 */
package com.braravex.deepcube.util;

import android.os.Handler;

import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.bean.LeagueNote;
import com.braravex.deepcube.bean.LiveChannelsBean;
import com.braravex.deepcube.live.bean.BarrageBean;

import de.greenrobot.event.EventBus;

public class TimeTaskLoopSingle {
    /**
     * Created on the first getInstance call and then kept in this static field.
     */
    private static TimeTaskLoopSingle joinRoomTsSingle = null;
    public static final int bullet_Screen = 30;
    public static final int hall_Data = 25;
    public static final int show_Live = 300;
    /**
     * Ticks left before the next event. It starts at the matching period constant and goes back to
     * it each time it reaches zero.
     */
    private int bulletScreen = bullet_Screen;
    private int hallData = hall_Data;
    private int showLive = show_Live;
    Handler handler;
    private int max_time = 8;
    private int refresh_time = max_time;
    private TimeConnectCallBack myConnectCallBack;

    public static TimeTaskLoopSingle getInstance() {
        if (joinRoomTsSingle == null) {
            joinRoomTsSingle = new TimeTaskLoopSingle();
        }
        return joinRoomTsSingle;
    }

    public void startHandler(int time) {
        max_time = time;
        refresh_time = max_time;
        startHandler();
    }

    /**
     * Sets the ticks left until the next barrage event. For example, 5 posts it after five ticks,
     * and then the 30-tick cycle resumes. A value of 0 or below keeps falling and never reaches
     * zero again.
     */
    public void setBulletScreen(int bulletScreen) {
        this.bulletScreen = bulletScreen;
    }

    public void setHallData(int hallData) {
        this.hallData = hallData;
    }

    /**
     * The handler is built with no Looper, so it belongs to the thread that first calls this.
     * Removing pending posts first means a second call restarts the loop rather than running two
     * chains at once.
     */
    public void startHandler() {
        if (handler == null)
            handler = new Handler();
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    /**
     * Needs a handler already set by startHandler or setHandler.
     */
    public void reStartHandler() {
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    public void stopHandler() {
        if (handler != null)
            handler.removeCallbacks(runnable);
    }

    public void setShowLive(int showLive) {
        this.showLive = showLive;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Each run reposts itself with a one-second delay, so the chain keeps going until stopHandler
     * removes it. Trace: if bulletScreen is 1, it becomes 0 on this run, is set back to 30, and
     * one BarrageBean is posted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Logger.i("TimeTaskLoopSingle", "定时器,弹幕：" + bulletScreen + ",大厅消息：" + hallData + ",live闪烁：" + showLive);
            bulletScreen--;
            hallData--;
            showLive--;
            if (bulletScreen == 0) {
                bulletScreen = bullet_Screen;
                EventBus.getDefault().post(new BarrageBean());
            }
            if (hallData == 0) {
                hallData = hall_Data;
                EventBus.getDefault().post(new LiveChannelsBean());
            }
            if (showLive == 0) {
                showLive = show_Live;
                EventBus.getDefault().post(new LeagueNote());
            }

            if (hallData >= 0 || bulletScreen >= 0 || showLive >= 0) {
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    public interface TimeConnectCallBack {
        void getTimeConnect();
    }

    public TimeConnectCallBack getMyConnectCallBack() {
        return myConnectCallBack;
    }

    public void setMyConnectCallBack(TimeConnectCallBack myConnectCallBack) {
        this.myConnectCallBack = myConnectCallBack;
    }
}

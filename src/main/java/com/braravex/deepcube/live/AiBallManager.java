/*
 * Keeps one lazily created instance per process. That instance binds PlayService on the
 * application context when it is built, holds the bound service, reads the speech setting from
 * preferences, and counts the live screens. Binding is asynchronous, so getPlayService returns
 * null until onServiceConnected runs and returns null again after a disconnect. The screen count
 * changes only under the instance lock, and the reduce call never takes it below zero;
 * BaseLiveActivity lowers it in onDestroy.
 */
package com.braravex.deepcube.live;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.braravex.deepcube.service.PlayService;
import com.braravex.deepcube.util.PersonSharePreference;

/**
 * Process-wide state of the live module: the bound PlayService, the speech setting and the number
 * of live screens that use the socket.
 */
public class AiBallManager {
    private static AiBallManager sInstance;
    private final Context mContext;
    private PlayService mPlayService;
    private int mSocketActivitys;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A binder of any other type leaves mPlayService as it was, which is null if no
            // service has bound yet.
            if (service instanceof PlayService.PlayBinder) {
                mPlayService = ((PlayService.PlayBinder) service).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mPlayService = null;
        }
    };

    private AiBallManager(Context context) {
        // The application context is kept so the singleton and its binding do not hold or depend
        // on the activity that first asked for it.
        mContext = context.getApplicationContext();
        mContext.bindService(new Intent(mContext, PlayService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    public static AiBallManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AiBallManager.class) {
                if (sInstance == null) {
                    // Only the first caller's context is used; contexts passed on later calls are
                    // ignored.
                    sInstance = new AiBallManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Null until the service is bound.
     */
    public PlayService getPlayService() {
        return mPlayService;
    }

    public boolean isEnableSpeechSynthesis() {
        return PersonSharePreference.isSpeech(mContext);
    }

    public synchronized int getSocketActivitys() {
        return mSocketActivitys;
    }

    public synchronized void socketActivitysAutoIncrement() {
        mSocketActivitys++;
    }

    public synchronized void socketActivitysAutoReduce() {
        if (mSocketActivitys > 0) {
            mSocketActivitys--;
        }
    }
}

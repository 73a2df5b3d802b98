/*
 * A hold-to-talk button that drives speech recognition and passes the recognized text on. A long
 * press checks the RECORD_AUDIO permission, turns off the speech engine and starts the recognizer.
 * Touch events then track whether the finger stays near the button, and on release recognition is
 * either stopped or cancelled. Recognizer callbacks post results, cancels and errors (the last two
 * as an empty string) to mHandler, which hands each string to AudioRecordCallBack, tagged with the
 * host activity's simple class name. While recording, a loop through mHandler feeds volume levels
 * to AudioDialog every 100 ms.
 */
package com.braravex.deepcube.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.deepcube.bdutil.plus.VoiceRecognitionUtil;
import com.braravex.deepcube.dialog.AudioDialog;
import com.braravex.deepcube.listener.AudioRecordCallBack;
import com.braravex.deepcube.live.constract.SpeechSynthesizerPresenter;
import com.braravex.deepcube.util.Tools;
import com.braravex.xiaoning.R;

import java.util.List;

/**
 * 按钮
 */
public class AudioRecorderButton extends AppCompatButton implements VoiceRecognitionUtil.VoiceRecognitionCallBack {

    public static final String TAG = "VoiceRecognitionUtil";

    /**
     * 刷新音量的通知
     */
    private static final int refresh = 2;
    /**
     * 开始获取音量的通知
     */
    private static final int start = 1;
    /**
     * 停止音量的通知
     */
    private static final int end = 3;
    /**
     * 更新语义结果
     */
    private static final int WHAT_RECOGNITION_RESULT = 0x01aa;
    /**
     * 普通状态
     */
    private static final int STATE_NORMAL = 0;
    /**
     * 录音中
     */
    private static final int STATE_RECORDING = 1;
    /**
     * 想要取消状态
     */
    private static final int STATE_WANT_TO_CANCEL = 2;
    private AudioDialog mAudioDialog;//处理UI
    private VoiceRecognitionUtil mVoiceRecognitionUtil;
    /**
     * True from onUserStartSpeak until the dialog is dismissed. The volume loop checks it on every
     * run and ends once it is false.
     */
    private boolean isRecording = false;//判断是否在录制
    private int mCurrentState = STATE_NORMAL;
    private Activity mActivity;
    /**
     * Set only after a long press with permission granted. Without it, a release only resets the
     * button, so a quick tap never calls stopVoice or userCancel.
     */
    private boolean isAudioReady = false;
    private SpeechSynthesizerPresenter mSpeechSynthesizerPresenter;


    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context must be an Activity, or the cast throws. The activity is used for tips,
        // permission requests and as the tag on results.
        mActivity = (Activity) context;
        Logger.d("fhp", "AudioRecorderButton ==>> class name = " + mActivity.getClass().getSimpleName());
    }

    public void setSpeechSynthesizerPresenter(SpeechSynthesizerPresenter speechSynthesizerPresenter) {
        mSpeechSynthesizerPresenter = speechSynthesizerPresenter;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The recognizer is fetched here, so setVoiceRecognitionCallBack does nothing before
        // inflation finishes.
        mVoiceRecognitionUtil = VoiceRecognitionUtil.getInst(mActivity);
        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // When the permission is missing, this only requests it and recognition does not
                // start. The user has to long-press again after granting it.
                if (Tools.isPermission(mActivity, Manifest.permission.RECORD_AUDIO)) {
                    if (mSpeechSynthesizerPresenter != null) {
                        mSpeechSynthesizerPresenter.enableSpeechEngine(false);
                    }
                    isAudioReady = true;
                    mVoiceRecognitionUtil.startVoice();
                }
                // Returning false leaves the long press unconsumed, so normal click handling can
                // still run on release.
                return false;
            }
        });
        mAudioDialog = new AudioDialog(mActivity);
    }

    /**
     * Has an effect only after onFinishInflate. clearVoiceRecognitionCallBack undoes it, so
     * results stop reaching this button.
     */
    public void setVoiceRecognitionCallBack() {
        if (mVoiceRecognitionUtil != null) {
            mVoiceRecognitionUtil.setVoiceRecognitionCallBack(this);
        }
    }

    public void clearVoiceRecognitionCallBack() {
        if (mVoiceRecognitionUtil != null) {
            mVoiceRecognitionUtil.setVoiceRecognitionCallBack(null);
        }
    }

    @Override
    public void onUserStartSpeak() {
        showRecordingDialog();
        isRecording = true;
        // The start message launches the volume loop through mHandler.
        mHandler.sendEmptyMessage(start);
    }

    @Override
    public void onUserCancel() {
        Tips.showTips(mActivity, R.string.cubee_aiball_app_user_cancel);
        dismissAudioDialog();
        isRecording = false;
        // An empty string still goes down the result path, so the listener learns the session
        // ended without text.
        Message resultMessage = Message.obtain(mHandler, WHAT_RECOGNITION_RESULT, "");
        mHandler.sendMessage(resultMessage);
    }

    @Override
    public void onSpeakCallBack(List<String> datas) {
        // Only the first candidate is forwarded. A null or empty list forwards nothing but still
        // hides the dialog.
        if (null != datas && datas.size() > 0) {
            Message resultMessage = Message.obtain(mHandler, WHAT_RECOGNITION_RESULT, datas.get(0));
            mHandler.sendMessage(resultMessage);
        }
        dismissAudioDialog();

    }

    /**
     * 语音识别错误信息
     *
     * @param errorType
     */
    @Override
    public void onError(int errorType) {
        dismissAudioDialog();
        Message resultMessage = Message.obtain(mHandler, WHAT_RECOGNITION_RESULT, "");
        mHandler.sendMessage(resultMessage);

        switch (errorType) {
            case 1:// 错误码：1 连接超时
                Tips.showTips(mActivity, "连接超时");
                break;
            case 2:// 错误码：2 网络问题
                Tips.showTips(mActivity, "网络问题");
                break;
            case 3:// 错误码：3 音频问题
                Tips.showTips(mActivity, "音频问题");
                break;
            case 4:// 错误码：4 服务端错误
                Tips.showTips(mActivity, "服务端错误");
                break;
            case 6:// 错误码：6 没有语音输入
                Tips.showTips(mActivity, "没有语音输入");
                break;
            case 7:// 错误码：7 没有匹配的识别结果
                Tips.showTips(mActivity, "没有匹配的识别结果");
                break;
            case 8:// 错误码：8 引擎忙
                Tips.showTips(mActivity, "引擎忙");
                break;
            case 9:// 错误码：9 权限不足
                Tips.showTips(mActivity, "权限不足");
                break;
        }
        // Codes without a case above, such as 5, show no tip and are only logged.
        Log.i(TAG, "报错了，errorCode:" + errorType);
    }

    /**
     * Reads the current level once and hands it to the handler. The refresh case reposts this
     * runnable 100 ms later, so it repeats until isRecording turns false.
     */
    private Runnable mVoiceRunable = new Runnable() {

        @Override
        public void run() {
            if (isRecording) {
                if (mVoiceRecognitionUtil != null) {
                    int vol = mVoiceRecognitionUtil.getCurrentDBLevel();

                    Message msg = mHandler.obtainMessage();
                    msg.what = refresh;
                    msg.obj = vol;
                    mHandler.sendMessage(msg);
                }
            }
        }
    };


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_RECOGNITION_RESULT://返回语义识别结果
                    // Payloads that are not strings are ignored, while empty strings are
                    // forwarded.
                    if (null != msg.obj && msg.obj instanceof String) {
                        AudioRecordCallBack.getInst().onSpeakCallBack(mActivity.getClass().getSimpleName(), (String) msg.obj);
                    }

                    break;
                case refresh:
                    // msg.obj is the Integer boxed in mVoiceRunable, and the cast unboxes it.
                    int vol = (int) msg.obj;
                    if (mAudioDialog != null) {
                        mAudioDialog.setAudioLevel(vol);
                    }

                    // Because this post goes through the handler, later runs happen on the
                    // handler's thread. Only the first reading comes from the thread started in
                    // the start case.
                    mHandler.postDelayed(mVoiceRunable, 100);
                    break;
                case start:
                    // 首先得新建一个线程，否则是取不到录音音量的
                    isRecording = true;
                    new Thread(mVoiceRunable).start();
                    break;
            }
        }
    };

    /**
     * Cancels the recognizer itself, then does the same tip, dialog cleanup and empty-result post
     * as onUserCancel.
     */
    private void userCancel() {
        mVoiceRecognitionUtil.cancelVoice();
        Tips.showTips(mActivity, R.string.cubee_aiball_app_user_cancel);
        dismissAudioDialog();
        isRecording = false;
        Message resultMessage = Message.obtain(mHandler, WHAT_RECOGNITION_RESULT, "");
        mHandler.sendMessage(resultMessage);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        Log.i("android_xw", "Y:" + y);
        /**
         * 按下时进入录音状态
         * 抬起时判断当前状态
         * 	按钮状态{录音中：隐藏dialog，停止识别  ；  想要取消：取消识别，隐藏dialog}
         *
         */
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                Logger.i("android_xw", "按下");

                changeState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.i("android_xw", "移动");

                // Moving outside the zone switches to want-to-cancel, and moving back switches to
                // recording again.
                if (isWantToCancel(x, y)) {
                    changeState(STATE_WANT_TO_CANCEL);
                } else {
                    changeState(STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                Logger.i("android_xw", "抬起");

                // The release came without a successful long press, so nothing was started and
                // only the state is reset.
                if (!isAudioReady) {
                    reset();
                    return super.onTouchEvent(event);
                }
                //根据状态判断是否需要发送数据
                if (mCurrentState == STATE_RECORDING) { //正在录制
                    dismissAudioDialog();
                    mVoiceRecognitionUtil.stopVoice();
                } else if (mCurrentState == STATE_WANT_TO_CANCEL) {
                    userCancel();
                }
                reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                Logger.i("android_xw", "取消");

                // The system took the gesture away, for example when a parent intercepted it, so
                // the session is treated as cancelled by the user.
                reset();
                userCancel();
                break;
            default:
                Logger.i("android_xw", "action:" + event.getAction());
                break;
        }
        // Calling super keeps the button's own press, click and long-click detection, which
        // starting the recording depends on.
        return super.onTouchEvent(event);
    }

    /**
     * 恢复状态，标志位
     */
    private void reset() {
        // Clearing isAudioReady means the next release needs a fresh long press.
        isAudioReady = false;
        changeState(STATE_NORMAL);
    }

    private void changeState(int state) {
        Logger.i("android_xw", "state" + state + ",mCurrentState:" + mCurrentState);
        // Only real transitions act, so repeated MOVE events inside the same region do not reset
        // the text or call wantToCancel again.
        if (mCurrentState != state) {//改变状态
            mCurrentState = state;
            switch (state) {
                case STATE_NORMAL:
                    setText(R.string.cubee_aiball_str_recorder_normal);
                    break;
                case STATE_RECORDING:
                    setText(R.string.cubee_aiball_str_recorder_recording);
                    break;
                case STATE_WANT_TO_CANCEL:
                    setText(R.string.cubee_aiball_str_recorder_want_cancel);
                    wantToCancel();
                    break;
            }
        }
    }

    /**
     * 显示录音对话框
     *
     */
    public void showRecordingDialog() {

        // Skips the call when the dialog is already visible, so repeated start callbacks do not
        // reopen it.
        if (mAudioDialog != null && !mAudioDialog.isShowing()) {
            mAudioDialog.showRecordingDialog();
        }
    }

    /**
     * 隐藏Dialog
     *
     */
    public void dismissAudioDialog() {
        // Clearing isRecording stops the volume loop on its next run.
        if (mAudioDialog != null) {
            mAudioDialog.hideAudioDialog();
            cancelDialogVol();
            isRecording = false;
        }
    }

    /**
     * 改变Dialog
     *
     */
    public void wantToCancel() {

        if (mAudioDialog != null) {
            mAudioDialog.wantToCancel();
            cancelDialogVol();
        }
    }

    /**
     * 取消音量
     */
    public void cancelDialogVol() {
        Message msg = mHandler.obtainMessage();
        msg.what = end;
        mHandler.sendMessage(msg);
    }

    /**
     * 改变Dialog
     *
     */
    public void toShort() {

        if (mAudioDialog != null) {
            mAudioDialog.toShort();
        }
    }

    /*
     * 检查是否要取消
     */
    private boolean isWantToCancel(float x, float y) {
        Logger.i("android_xw", "y:" + y + "，控件高度：" + getHeight() + ",屏幕高度:" + getWidth());
        // The cancel zone is left or right of the button, above its top, more than 40 dp below its
        // bottom, or more than 500 px down. Example: with a height of 120 px at density 3, the
        // limit is 120 + 120 = 240 px, so y = 250 cancels and y = 200 does not.
        if (x < 0 || x > getWidth() || y < 0 || y > getHeight() + DeviceUtil.dip2px(mActivity, 40) || y > 500) { // 超出按钮有效范围
            return true;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Passing null removes every pending message and runnable, which ends the 100 ms volume
        // loop.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mAudioDialog.dismissAudioDialog();
        mAudioDialog = null;
        super.onDetachedFromWindow();
    }

    public void releaseVoiceRecognition() {
        if (mVoiceRecognitionUtil != null) {
            mVoiceRecognitionUtil.releaseVoice();
        }
    }
}

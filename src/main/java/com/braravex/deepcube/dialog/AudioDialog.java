/*
 * Shows a voice-recording overlay and mutes music playback while it is up. The constructor
 * inflates the layout into a separate Dialog built with the audio_dialog style. Every method then
 * works on that inner dialog and its icon, level image and text, not on this Dialog itself.
 * showRecordingDialog shows it, saves the STREAM_MUSIC volume and sets that stream to 0.
 * recording, wantToCancel, toShort and setAudioLevel swap icons and text. hideAudioDialog and
 * dismissAudioDialog put the saved volume back, but only while the inner dialog is showing.
 */
package com.braravex.deepcube.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.Logger;
import com.braravex.xiaoning.R;

public class AudioDialog extends Dialog {

    private final AudioManager mAudioManager; //音频服务
    private Dialog mDialog;
    private TextView mTv_audio_desc;
    private ImageView mIv_audio_icon, mIv_audio_level;
    private final Context mContext;
    private final int AUDIO_STREAM_TYPE = AudioManager.STREAM_MUSIC;
    /**
     * Volume saved by showRecordingDialog and restored on hide or dismiss; it stays 0 until the
     * first showRecordingDialog call.
     */
    private int mCurrentVolume;

    public AudioDialog(Context context) {
        super(context);
        this.mContext = context;
        this.mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        Logger.i("VoiceRecognitionUtil", "AudioDialog" + context);
        mDialog = new Dialog(mContext, R.style.audio_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.cubee_aiball_layout_audio_dialog, null);
        mIv_audio_icon = view.findViewById(R.id.iv_audio_icon);
        mIv_audio_level = view.findViewById(R.id.iv_audio_level);
        mTv_audio_desc = view.findViewById(R.id.tv_audio_desc);
        mDialog.setContentView(view);
    }

    /**
     * 展示 正在录音
     */
    public void showRecordingDialog() {
        mIv_audio_icon.setVisibility(View.VISIBLE);
        mIv_audio_level.setVisibility(View.VISIBLE);
        mTv_audio_desc.setVisibility(View.VISIBLE);
        mIv_audio_icon.setImageResource(R.drawable.cubee_aiball_icon_recorder);
        mTv_audio_desc.setText(R.string.cubee_aiball_str_recorder_normal);
        mDialog.show();
        // Read after show and before muting, so it holds the volume in force before recording; a
        // second call made while already muted saves 0 instead.
        mCurrentVolume = mAudioManager.getStreamVolume(AUDIO_STREAM_TYPE);
        // FLAG_PLAY_SOUND asks the system to play its volume-change sound.
        mAudioManager.setStreamVolume(AUDIO_STREAM_TYPE, 0, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * 显示录音dialog
     */
    public void recording() {
        if (mDialog != null && mDialog.isShowing()) {
            mIv_audio_icon.setVisibility(View.VISIBLE);
            mIv_audio_level.setVisibility(View.VISIBLE);
            mTv_audio_desc.setVisibility(View.VISIBLE);
            mIv_audio_icon.setImageResource(R.drawable.cubee_aiball_icon_recorder);
            mTv_audio_desc.setText("手指上滑，取消发送");

        }
    }

    /**
     * 显示 想要取消
     */
    public void wantToCancel() {
        if (mDialog != null && mDialog.isShowing()) {
            mIv_audio_icon.setVisibility(View.VISIBLE);
            mIv_audio_level.setVisibility(View.GONE);
            mTv_audio_desc.setVisibility(View.VISIBLE);
            mIv_audio_icon.setImageResource(R.drawable.cubee_aiball_cancel);
            mTv_audio_desc.setText("松开手指，取消发送");
        }
    }

    /**
     * 录音时间过短
     */
    public void toShort() {
        // Unlike recording and wantToCancel, this does not check that the dialog is showing.
        mIv_audio_icon.setVisibility(View.VISIBLE);
        mIv_audio_level.setVisibility(View.GONE);
        mTv_audio_desc.setVisibility(View.VISIBLE);
        mIv_audio_icon.setImageResource(R.drawable.cubee_aiball_voice_to_short);
        mTv_audio_desc.setText("录音时间过短");
    }

    //隐藏弹窗
    public void hideAudioDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            // hide keeps the inner dialog and its views, so a later showRecordingDialog can show
            // it again.
            mDialog.hide();
            mAudioManager.setStreamVolume(AUDIO_STREAM_TYPE, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    /**
     * 关闭弹窗
     */
    public void dismissAudioDialog() {
        if (mDialog != null) {
            // Volume is restored only while showing, so a dismiss after hideAudioDialog does not
            // restore it a second time; dismiss itself runs either way.
            if (mDialog.isShowing()) {
                mAudioManager.setStreamVolume(AUDIO_STREAM_TYPE, mCurrentVolume, AudioManager.FLAG_PLAY_SOUND);
            }
            mDialog.dismiss();
        }
    }

    /**
     * 通过录音回调的音量的不同 显示 音量动画
     *
     * @param level
     */
    public void setAudioLevel(int level) {
        if (mDialog != null && mDialog.isShowing()) {
            // Builds the drawable name from the level, e.g. level 3 gives cubee_aiball_v3;
            // getIdentifier returns 0 when no drawable has that name.
            int resID = mContext.getResources().getIdentifier("cubee_aiball_v" + level, "drawable", mContext.getPackageName());
            mIv_audio_level.setImageResource(resID);

        }

    }
}

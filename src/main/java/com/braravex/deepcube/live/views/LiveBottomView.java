/*
 * Bottom input bar of the live screens. The user types a message or switches to a voice button,
 * and can attach one quick command shown as a removable tag. Typed text is posted as an event map
 * on the default EventBus when the editor action fires. The view must be created with an Activity
 * context, which it uses for the keyboard service and for opening the quick command screen.
 * Children are looked up in onFinishInflate, so the bar has to be inflated from XML before any
 * public method is called.
 */
package com.braravex.deepcube.live.views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.task.Tips;
import com.braravex.deepcube.live.FastCommandActivity;
import com.braravex.deepcube.live.LiveActivity;
import com.braravex.deepcube.live.LiveHallActivity;
import com.braravex.deepcube.live.bean.FastCommandSection;
import com.braravex.deepcube.live.constract.SpeechSynthesizerPresenter;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.deepcube.views.AudioRecorderButton;
import com.braravex.xiaoning.R;

import de.greenrobot.event.EventBus;

import java.util.TreeMap;

/*直播底部View*/
public class LiveBottomView extends LinearLayout implements View.OnClickListener {

    /*语音与键盘一键切换*/
    private ImageView mIvSwitchInput;
    /*展示当前激活指令标签*/
    private TextView mTvTag;
    /*文字输入框*/
    private EditText mEtInput;
    /*语音输入框*/
    private AudioRecorderButton mBtnInputAudio;
    /*快捷指令按钮*/
    private ImageView mIvFastCommand;

    public LiveBottomView(@NonNull Context context) {
        this(context, null);
    }

    public LiveBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBottomView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A context that is not an Activity throws ClassCastException here.
        this.mActivity = (Activity) context;
    }

    /*
       * 当前激活的快捷指令
       *
       */
    private FastCommandSection.ItemsBean fastCommand;

    /**
     * 所在的Activity
     */
    private Activity mActivity;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only once inflation finishes, so lookups and listeners are set here and
        // not in the constructor.
        initView();
        initListener();


    }

    private void initView() {
        mIvSwitchInput = (ImageView) findViewById(R.id.iv_switch_input);

        mTvTag = (TextView) findViewById(R.id.tv_tag);
        mEtInput = (EditText) findViewById(R.id.et_input);
        mIvFastCommand = (ImageView) findViewById(R.id.iv_fast_command);

        mEtInput.setHorizontallyScrolling(false);
        mEtInput.setMaxLines(3);

        mBtnInputAudio = (AudioRecorderButton) findViewById(R.id.btn_input_audio);
    }

    public void setSpeechSynthesizerPresenter(SpeechSynthesizerPresenter presenter) {
        mBtnInputAudio.setSpeechSynthesizerPresenter(presenter);
    }


    private void initListener() {
        mTvTag.setOnClickListener(this);
        mIvFastCommand.setOnClickListener(this);
        mIvSwitchInput.setOnClickListener(this);
        mEtInput.setOnClickListener(this);

        // Any editor action sends, whatever its id. Non-empty trimmed text is sent, the field is
        // cleared and an active quick command is dropped, so a command applies to one message.
        // Blank input shows a tip instead. Returning true consumes the action in both cases.
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String msg = mEtInput.getText().toString().trim();
                if (!TextUtils.isEmpty(msg)) {
                    makeUpMsg(msg);
                    mEtInput.setText("");

                    if(fastCommand != null) {
                        setFastCommand(null);
                    }
                } else {
                    Tips.showTips((Activity) getContext(), R.string.cubee_aiball_app_no_msg);
                }

                return true;
            }
        });

    }

    /**
     * 获取快捷指令
     *
     * @return
     */
    public FastCommandSection.ItemsBean getFastCommand() {
        return fastCommand;
    }

    /**
     * 设置快捷指令
     *
     * @param fastCommand 快捷指令
     */
    public void setFastCommand(@Nullable FastCommandSection.ItemsBean fastCommand) {
        // null hides the tag, clears its text and restores the default hint. A command shows its
        // title as the tag and uses its own hint, or the default when that hint is empty. It then
        // brings up the keyboard; in voice mode it first switches to text mode, which opens the
        // keyboard itself.
        this.fastCommand = fastCommand;
        enableFastCommand(fastCommand != null);
        mTvTag.setText(fastCommand == null ? "" : fastCommand.title);
        if (fastCommand != null) {
            mEtInput.setHint(TextUtils.isEmpty(fastCommand.hint) ? getContext().getString(R.string.cubee_aiball_button_input_text) : fastCommand.hint);

            if(mEtInput.getVisibility() != VISIBLE) {
                changeInputType();
            }else{
                openInput();
            }
        } else {
            mEtInput.setHint(getContext().getString(R.string.cubee_aiball_button_input_text));
        }
    }

    /**
     * 快捷指令标签
     *
     * @param isEnable 是否显示快捷指令
     */
    private void enableFastCommand(boolean isEnable) {
        mTvTag.setVisibility(isEnable ? VISIBLE : GONE);
    }

    /**
     * 组装消息
     *
     * @param msg
     */
    private void makeUpMsg(String msg) {
        // The command title is appended with no separator, so "Who scores" with title "next"
        // becomes "Who scoresnext". The map carries code 273, the stored match ssid and a param
        // map holding msg.
        TreeMap<String, Object> eventMap = new TreeMap<>();
        TreeMap<String, Object> param = new TreeMap<>();

        param.put("msg", fastCommand != null ? msg + fastCommand.title : msg);
        eventMap.put("code", 273);
        eventMap.put("ssid", PersonSharePreference.getMatchSsid(getContext()));
        eventMap.put("param", param);
        EventBus.getDefault().post(eventMap);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_switch_input) {
            changeInputType();
        } else if (id == R.id.iv_fast_command) {
            // The opened screen is told which host it came from. From any other Activity the
            // button does nothing.
            if (mActivity instanceof LiveHallActivity) {
                FastCommandActivity.showActivityForResult(mActivity, "hall");
            } else if (mActivity instanceof LiveActivity) {
                FastCommandActivity.showActivityForResult(mActivity, "match");
            }
        } else if (id == R.id.tv_tag) {
            //删除快捷指令
            setFastCommand(null);
        }
    }

    /**
     * 切换输入方式，只对手动，语音进行切换
     */
    public void changeInputType() {
        // Toggles on the text field's visibility. When visible, it hides the field and the
        // keyboard and shows the voice button. When hidden, it shows and focuses the field and
        // opens the keyboard.
        if (mEtInput.getVisibility() == VISIBLE) {
            //进入语音模式
            mEtInput.setVisibility(GONE);
            mIvSwitchInput.setImageResource(R.drawable.cubee_aiball_icon_keyboard_input);
            mBtnInputAudio.setVisibility(VISIBLE);

            closeInput();

        } else {
            //进入手动模式
            mEtInput.setVisibility(VISIBLE);
            mIvSwitchInput.setImageResource(R.drawable.cubee_aiball_head_button);

            mBtnInputAudio.setVisibility(GONE);

            mEtInput.setFocusable(true);
            mEtInput.requestFocus();
            openInput();

        }
    }

    /**
     * 显示输入框,可能由标签，图片等其他原因触发，此方法不会损化布局样式
     *
     * @param text 输入文字内容
     */
    public void visiableEditextView(String text) {
        // Unlike changeInputType, this always ends in text mode and requests no focus; the
        // keyboard is shown for whichever view already has focus. Null or empty text clears the
        // field, and other text is set with the cursor at its end.
        openInput();
        if (TextUtils.isEmpty(text)) {
            mEtInput.setText("");
        } else {
            mEtInput.setText(text);
            mEtInput.setSelection(text.length());
        }
        mEtInput.setVisibility(VISIBLE);
        mIvSwitchInput.setImageResource(R.drawable.cubee_aiball_head_button);

        mBtnInputAudio.setVisibility(GONE);
    }
    //关闭软键盘
    public void closeInput() {
        // Does nothing when no view in the Activity has focus, since the window token comes from
        // the focused view.
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && mActivity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //打开软键盘
    public void openInput() {
        // Also does nothing when nothing has focus, because the keyboard is requested for the
        // focused view.
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && mActivity.getCurrentFocus() != null) {
            // showSoftInput only shows the keyboard, so a keyboard already shown stays open.
            inputMethodManager.showSoftInput(mActivity.getCurrentFocus(), 0);
        }
    }
    /**
     * 注册语音回调
     */
    public void setupVoiceRecognitionCallBack(){
        mBtnInputAudio.setVoiceRecognitionCallBack();
    }

    /**
     * 销毁时清空回调，对象
     */
    public void clearVoiceRecognitionCallBack(){
        mBtnInputAudio.clearVoiceRecognitionCallBack();
    }

    /**
     * Like the two methods above, this only forwards to the voice button; the bar keeps no
     * recognition state of its own.
     */
    public void releaseVoiceRecognition(){
        mBtnInputAudio.releaseVoiceRecognition();
    }
}

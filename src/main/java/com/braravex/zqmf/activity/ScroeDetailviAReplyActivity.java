/*
 * Lets the user write a reply or comment, optionally with one picture, and post it to one of two
 * server endpoints. The activity is opened for a result by one of the show overloads, which pass
 * either a bean (plus an optional match_id) or an alter_id. onInitParams and initview turn those
 * extras into the title and the state of the buttons. The camera, gallery and contact-picker
 * results fill the shared image fields and the reply target. Tapping send checks the text, then
 * calls addReplyTask or replyTask, and a success reply closes the screen through
 * backToParentActivity with isReply set.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.bean.ContactslistBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FileProvider7;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * @desc 评论
 */

public class ScroeDetailviAReplyActivity extends BasicActivity implements OnClickListener {
	/**
	 * Every show overload uses this code, and backToParentActivity passes it to
	 * BasicActivityFinish; inside onActivityResult the parameter of the same name hides this
	 * field.
	 */
	public static final int requestCode = 805;
	/**
	 * The limit is checked against the StrUtil.getStringLength result, not the EditText length, so
	 * the two counts can differ for the same text.
	 */
	private static final int MAX_COUNT = 300;
	private CommonTopView topview;// top 试图
	private ImageView plusImg, closeImg, atmineImg;
	private TextView countText;
	private EditText contentEdit;
	/**
	 * These stay at zero while no picture is attached; each picture result sets both, and the
	 * close button resets them.
	 */
	private int imgWidth = 0, imgHeight = 0;
	/**
	 * An empty string means no picture; addReplyTask sends the image fields only when this is
	 * non-empty, but replyTask always sends them.
	 */
	private String imgData = "";
	private int editCount = 0;
	private ADetailListBean bean;
	private AlertDialog dialog;
	private File sdcardTempFile;
	/**
	 * When non-empty, this takes priority for the title and is sent as match_id by replyTask and
	 * addReplyTask.
	 */
	private String alter_id;
	/**
	 * Both are set from the contact picker result; either or both may be null, and replyTask
	 * prefers attlistBean.
	 */
	private ContactslistBean.AttlistBean attlistBean;
	private ContactslistBean.AttlistBean interlistBean;
	private String match_id;

	/**
	 * No match_id is put here, so match_id stays null and replyTask's bean branch sends that null.
	 */
	public static void show(Activity activity, ADetailListBean bean) {
		Intent intent = new Intent(activity, ScroeDetailviAReplyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void show(Activity activity, ADetailListBean bean, String match_id) {
		Intent intent = new Intent(activity, ScroeDetailviAReplyActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", bean);
		bundle.putString("match_id", match_id);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void show(Activity activity, String alter_id) {
		Intent intent = new Intent(activity, ScroeDetailviAReplyActivity.class);
		intent.putExtra("alter_id", alter_id);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		bean = (ADetailListBean) bundle.getSerializable("bean");
		// Read straight from the intent because show(Activity, String) stores it with putExtra,
		// not in a bundle.
		alter_id = getIntent().getStringExtra("alter_id");
		match_id = bundle.getString("match_id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.msg_areply_layout);
		initview();
	}

	private void initview() {
		File file = new File(DeviceUtil.getSDPath() + "/zqmf/");
		if (!file.exists()) {
			file.mkdirs();
		}
		// The camera writes into this file and request 1 decodes it; every capture reuses and
		// overwrites the same path.
		sdcardTempFile = new File(file, "temp_pic.jpg");
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setRightTextViewText("发送");
		topview.getRightTextView().setVisibility(View.VISIBLE);
		topview.getRightTextView().setOnClickListener(this);

		plusImg = (ImageView) findViewById(R.id.plus_image);
		plusImg.setOnClickListener(this);
		closeImg = (ImageView) findViewById(R.id.close_img);
		closeImg.setOnClickListener(this);
		atmineImg = (ImageView) findViewById(R.id.atmine_image);
		atmineImg.setOnClickListener(this);
		countText = (TextView) findViewById(R.id.count_text);
		contentEdit = (EditText) findViewById(R.id.content_edit);
		contentEdit.addTextChangedListener(mTextWatcher);
		Logger.i("11111111111111111111" + alter_id);
		// alter_id wins over bean; with only a bean the title names its nick_name and the contact
		// button is hidden, so the target cannot be changed.
		if (!TextUtils.isEmpty(alter_id)) {
			topview.setAppTitle("评论");
		} else {
			if (bean != null) {
				topview.setAppTitle("@ " + bean.getNick_name());
				atmineImg.setVisibility(View.GONE);
			}
		}

	}

	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {

			contentEdit.removeTextChangedListener(mTextWatcher);

			// The length is cast to int and becomes the count that the send button checks against
			// MAX_COUNT, e.g. a value of 301 turns the counter red and blocks sending.
			editCount = (int) StrUtil.getStringLength(s.toString());
			if (editCount > MAX_COUNT) {
				countText.setTextColor(getResources().getColor(R.color.red));
			} else {
				countText.setTextColor(getResources().getColor(R.color.color_6B6B6B));
			}
			contentEdit.addTextChangedListener(mTextWatcher);
			countText.setText(editCount + "");
		}
	};

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK; request 1 is the camera, and any failure such as an
		// undecodable file is caught, which leaves the earlier picture state unchanged.
		if (resultCode == -1 && requestCode == 1) {
			try {

				Bitmap photo = BitmapFactory.decodeFile(sdcardTempFile.getAbsolutePath());
				Bitmap bitmap = Tools.comp(photo);
				plusImg.setImageBitmap(bitmap);
				imgWidth = bitmap.getWidth();
				imgHeight = bitmap.getHeight();
				imgData = Tools.bitmapToBase64(bitmap);
				closeImg.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (resultCode == -1 && requestCode == 2) {
			Uri uri = data.getData();
			ContentResolver cr = this.getContentResolver();

			// Request 2 is the gallery; try-with-resources closes the stream after decoding, even
			// when decoding fails.
			try (InputStream in = cr.openInputStream(uri)) {
				Bitmap photo = BitmapFactory.decodeStream(in);
				Bitmap bitmap = Tools.comp(photo);

				plusImg.setImageBitmap(bitmap);
				imgWidth = bitmap.getWidth();
				imgHeight = bitmap.getHeight();
				imgData = Tools.bitmapToBase64(bitmap);
				closeImg.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (requestCode == 100&&data!=null) {
			Bundle bundle = data.getExtras();
			attlistBean = (ContactslistBean.AttlistBean) bundle.getSerializable("attlistBean");
			interlistBean = (ContactslistBean.AttlistBean) bundle.getSerializable("interlistBean");
			if (attlistBean != null) {
				topview.setAppTitle("@ " + attlistBean.getNick_name());
				atmineImg.setVisibility(View.VISIBLE);
			} else if (interlistBean != null) {
				topview.setAppTitle("@ " + interlistBean.getNick_name());
				atmineImg.setVisibility(View.VISIBLE);
			} else {
				topview.setAppTitle("评论");
				atmineImg.setVisibility(View.VISIBLE);
			}

		}
	}

	/**
	 * @methods 图片选择
	 */
	private void photoChoose() {
		// The dialog is built once and reused; item 0 launches the camera with sdcardTempFile as
		// the output (request 1), and item 1 picks an image (request 2).
		if (dialog == null) {
			dialog = new AlertDialog.Builder(ScroeDetailviAReplyActivity.this).setItems(new String[] { "相机", "相册" }, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					SoftKeyboardUtil.hidenInputMethod(ScroeDetailviAReplyActivity.this);
					if (which == 0) {
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(ScroeDetailviAReplyActivity.this, sdcardTempFile));
						startActivityForResult(intent, 1);
					} else {
						Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
						intent.setType("image/*");
						startActivityForResult(intent, 2);
					}
				}
			}).create();
		}

		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	protected void backToParentActivity() {
		Bundle bundle = new Bundle();
		// The caller learns from "isReply" whether a post succeeded; a back press before success
		// reports false.
		bundle.putBoolean("isReply", isReply);
		BasicActivityFinish(requestCode, bundle);
	}

	/**
	 * This becomes true only when the server answers status "1".
	 */
	private boolean isReply = false;

	public void onClick(View v) {
		if (v == plusImg) {
			photoChoose();
		} else if (v == closeImg) {
			plusImg.setImageResource(R.drawable.plus_image);
			closeImg.setVisibility(View.GONE);
			// the removed picture must not be sent with the reply
			imgData = "";
			imgWidth = 0;
			imgHeight = 0;
		} else if (v == topview.getRightTextView()) {
			Log.i("info", "====getRightTextView===");
			// The order matters: the length limit is checked first, then emptiness. With no bean
			// and no picked contact, for example when opened with only alter_id, addReplyTask is
			// used; once a contact is picked, replyTask is used.
			if (editCount > MAX_COUNT) {
				Tips.showTips("超过300字了。");
			} else if (contentEdit.length() <= 0) {
				Tips.showTips("请输入内容");
			} else {
			if (attlistBean == null && interlistBean==null  && bean == null) {
				addReplyTask("0", contentEdit.getText().toString());
			}	else {
				replyTask();
			}
		}

		} else if (v == atmineImg) {
			ScroedetailContactsActivity.showResutfor(ScroeDetailviAReplyActivity.this);
		}
	}

	/** [线上接口 ]评论 和回复 */
	private void replyTask() {
		Tips.showWaitingTips(ScroeDetailviAReplyActivity.this);
		JSONObject data = new JSONObject();
		try {
			data.put("user_id", PersonSharePreference.getUserLogInId());

			// In the alter_id branch, if attlistBean is null the target comes from interlistBean;
			// the else branch targets the bean's author and comment, with match_id taken from the
			// extras.
			if (!TextUtils.isEmpty(alter_id)) {
				data.put("match_id", alter_id);
				data.put("type", 1);
				if (attlistBean != null) {
					data.put("comment_user_id", attlistBean.getId());
				} else {
					data.put("comment_user_id", interlistBean.getId());
				}
			} else {
				data.put("type", 1);
				data.put("match_id", match_id);
				data.put("comment_user_id", bean.getUser_id());
				data.put("comment_id", bean.getId());
			}
			// Content and image are URL-encoded before they go into the JSON; without a picture,
			// an empty img and zero sizes are sent.
			data.put("content", URLEncoder.encode(contentEdit.getText().toString()));
			data.put("img", URLEncoder.encode(imgData));
			data.put("img_width", imgWidth);
			data.put("img_height", imgHeight);

		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(ScroeDetailviAReplyActivity.this, AppIntefaceUrlConfig.ALERTS_REPLY);
		task.initPOST(data, true, new DataTaskListener() {

			@Override
			public void success(String result) {

				Tips.hiddenWaitingTips(ScroeDetailviAReplyActivity.this);
				try {
					JSONObject jo = new JSONObject(result);
					// On status "1" the send listener is removed so a second tap cannot post
					// again, then the keyboard is hidden and the screen closes; the server's msg
					// is shown either way, and a malformed response shows a data error tip.
					if (jo.getString("status").equals("1")) {
						isReply = true;
						topview.getRightTextView().setOnClickListener(null);
						SoftKeyboardUtil.hidenInputMethod(ScroeDetailviAReplyActivity.this);
						backToParentActivity();
					}
					Tips.showTips(jo.getString("msg"));
				} catch (Exception e) {
					Tips.showTips("数据错误");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				// Hides the waiting tip just as success does, so the spinner never stays open.
				Tips.showTips("数据请求错误");
				Tips.hiddenWaitingTips(ScroeDetailviAReplyActivity.this);
			}
		});

	}

	/** [线上接口 ]评论 （发布动态） */
	private void addReplyTask(String cid, String content) {

		Tips.showWaitingTips(ScroeDetailviAReplyActivity.this);
		JSONObject data = new JSONObject();
		try {
			data.put("match_id", alter_id);
			// cid is always sent as "0" and content is sent without URL encoding, unlike in
			// replyTask.
			data.put("cid", "0");
			data.put("type", 1);
			data.put("content", contentEdit.getText().toString());
			data.put("user_id", PersonSharePreference.getUserLogInId());
			// The image fields are sent only when a picture is attached, so a text-only comment
			// carries no img keys.
			if (!TextUtils.isEmpty(imgData)) {
				data.put("img", URLEncoder.encode(imgData));
				data.put("img_width", imgWidth);
				data.put("img_height", imgHeight);
			}
		} catch (Exception e) {
		}
		VolleyTask task = new VolleyTask(ScroeDetailviAReplyActivity.this, AppIntefaceUrlConfig.MSG_ADD_COMMENT);
		task.initPOST(data, true, new DataTaskListener() {

			@Override
			public void success(String result) {
				Tips.hiddenWaitingTips(ScroeDetailviAReplyActivity.this);
				try {
					JSONObject jo = new JSONObject(result);
					if (jo.getString("status").equals("1")) {
						isReply = true;
						topview.getRightTextView().setOnClickListener(null);
						SoftKeyboardUtil.hidenInputMethod(ScroeDetailviAReplyActivity.this);
						backToParentActivity();
					}
					Tips.showTips(jo.getString("msg"));
				} catch (Exception e) {
					Tips.showTips("数据错误");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.hiddenWaitingTips(ScroeDetailviAReplyActivity.this);
				// Unlike replyTask, a failure here shows the VolleyTaskError message instead of a
				// fixed text.
				Tips.showTips(ScroeDetailviAReplyActivity.this, error.getMessage());
			}
		});

	}
}

/*
 * Composes and submits a post with a title, body, up to three pictures, tags, a chosen station,
 * vote items and box items. Each picture arrives either as bytes from the launcher or from a
 * picker result in onActivityResult. It is shown in the next free slot, Base64-encoded and
 * uploaded at once, and the returned address is appended to imgaddress. The tupian flag goes false
 * while an upload is pending and true again on success, and the confirm tap only calls addPost
 * when it is true. Other screens return tags, station, votes and boxes through onActivityResult,
 * which stores them in fields that addPost reads to build one JSON request.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.AddvoteBean;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.ImageUtils;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CirclefabuActivity extends BasicActivity implements View.OnClickListener
 {
    private CommonTopView topview;
    /**
     * Time of the last confirm tap, compared with the current time through Tools.LongSpace to
     * throttle repeated taps.
     */
    private long last_time = 0L;
    private EditText et_title;
    private EditText et_content;
    /**
     * Box beans returned with result code 10; they fill the list adapter and are handed back when
     * the box screen is opened again.
     */
    private ArrayList<MyMarketBean.BoxBean> boxBeans;
    private File sdcardTempFile;
    private int imgWidth = 0;
    private ImageView plus_image;
    private ImageView plus_image1;
    private ImageView plus_image2;
    private ImageView atmine_image;
    private ImageView closeImg1;
    private ImageView closeImg2;
    private ImageView closeImg3;
    private LinearLayout et_label;
    private LinearLayout ll_ad;
    private RelativeLayout rl_addvote;
    private RelativeLayout rl_inte;
    private RelativeLayout rl_rec;
    private MyMarketRecommAdapter adapter;
    private ListView lisetview;
    private int imgHeight = 0;
    /**
     * Base64 text of the most recently placed picture, passed straight to uploadImag.
     */
    private String imgData = "";
    private List<String> posts_tag;
    private int station_id = 0;
    private int is_vote = 0;
    private int is_box;
    private AddvoteBean addvotebean;
    /**
     * Vote items kept in the same order as the views in ll_add, so one index addresses both when
     * an item is replaced or renumbered.
     */
    private List<AddvoteBean> addvotes = new LinkedList<>();
    private LinearLayout ll_add;
    private int j = 0;
    private int photoType;
    /**
     * Station position returned with result code 11 and passed back to the station screen the next
     * time it opens.
     */
    private int selectedPosition = -1;
    private TextView tv_pingbaozhan;
    /**
     * Raw space-separated tag string from the tag screen; addPost splits it again to build
     * posts_tag.
     */
    private String lable = "";
    private String zhanname = "";
    /**
     * False from the moment a picture starts loading or uploading until an upload succeeds; the
     * confirm tap refuses to submit while it is false.
     */
    private Boolean tupian = true;
    private List<String> imgdatas;
    /**
     * Server addresses of uploaded pictures in the order the uploads succeeded; the close buttons
     * remove entries by slot index 0, 1 or 2.
     */
    private List<String> imgaddress;
    /**
     * Count of occupied picture slots; it is incremented before setPicToView, so its new value of
     * 1, 2 or 3 selects the slot to fill.
     */
    private int imgnum = 0;
    /**
     * Box ids taken from boxBeans; a non-empty list makes is_box 1.
     */
    private List<String> box_data;
    private AlertDialog dialog;
    private String title;
    /**
     * Optional encoded image bytes from the second show overload; when present, initview places
     * and uploads them immediately.
     */
    private byte[] bitmap;
    /**
     * Starts the composer for a station id and display name; the id travels as a string and is
     * parsed in onInitParams. The empty bundle adds no extras.
     */
    public static void show(Activity activity, String id, String zhanname) {
        Bundle b = new Bundle();
        Intent intent = new Intent(activity, CirclefabuActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("zhanname", zhanname);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    /**
     * Same as the other overload but also carries image bytes under "bitmap", which prefill the
     * first picture slot.
     */
    public static void show(Activity activity, String id, String zhanname, byte[] b) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, CirclefabuActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("zhanname", zhanname);
        intent.putExtras(bundle);
        intent.putExtra("bitmap",b);
        activity.startActivity(intent);
    }

     @Override
    protected void onInitParams(Bundle bundle) {
        // StrUtil.toInt turns the id string into station_id, and a value of 0 later makes the
        // confirm tap ask for a station. The image bytes are read from getIntent, not from the
        // bundle.
        station_id=StrUtil.toInt(bundle.getString("id"));
        zhanname =bundle.getString("zhanname");
        bitmap=getIntent().getByteArrayExtra("bitmap");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The layout must be set before initview looks up its views.
        setContentView(R.layout.circle_release_layout);
        initview();
    }

    private void initview() {
        // Creates the photo directory under the SD path when it does not exist yet.
        String PHOTO_DIR = DeviceUtil.getSDPath() + "/zqmf/";
        File dirFile = new File(PHOTO_DIR);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        addvotebean = new AddvoteBean();
        box_data = new ArrayList<>();
        boxBeans = new ArrayList<>();
        imgdatas = new ArrayList<>();
        imgaddress = new ArrayList<>();
        sdcardTempFile = new File((dirFile), "temp_pic.jpg");
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("发布帖子");
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
        plus_image = (ImageView) findViewById(R.id.plus_image);
        plus_image.setOnClickListener(this);
        plus_image1 = (ImageView) findViewById(R.id.plus_image1);
        plus_image1.setOnClickListener(this);
        et_label = (LinearLayout) findViewById(R.id.et_label);
        et_label.setOnClickListener(this);
        ll_ad = (LinearLayout) findViewById(R.id.ll_ad);
        plus_image2 = (ImageView) findViewById(R.id.plus_image2);
        plus_image2.setOnClickListener(this);
        closeImg1 = (ImageView) findViewById(R.id.close_img1);
        closeImg1 .setOnClickListener(this);
        closeImg2 = (ImageView) findViewById(R.id.close_img2);
        closeImg2 .setOnClickListener(this);
        closeImg3 = (ImageView) findViewById(R.id.close_img3);
        closeImg3 .setOnClickListener(this);
        rl_inte = (RelativeLayout) findViewById(R.id.rl_inte);
        rl_inte.setOnClickListener(this);
        tv_pingbaozhan = (TextView) findViewById(R.id.tv_pingbao);
        tv_pingbaozhan.setText(zhanname);
        rl_addvote = (RelativeLayout) findViewById(R.id.rl_addvote);
        rl_addvote.setOnClickListener(this);
        ll_add = (LinearLayout) findViewById(R.id.ll_adds);
        rl_rec = (RelativeLayout) findViewById(R.id.rl_rec);
        rl_rec.setOnClickListener(this);
        adapter = new MyMarketRecommAdapter(this);
        lisetview = (ListView) findViewById(R.id.lisetview);
        lisetview.setAdapter(adapter);
        atmine_image = (ImageView) findViewById(R.id.atmine_image);
        topview.getLeftText().setVisibility(View.VISIBLE);
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextImg("", R.drawable.confirm_icon);
        // Confirm button: captures title and content into fields that addPost reads, then
        // validates them before submitting.
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = et_title.getText().toString();
                content = et_content.getText().toString();
                // Validation runs only when LongSpace accepts the gap since last_time; otherwise
                // the tap just resets last_time and does nothing else.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    // These flags are set here from whether votes or boxes exist at the moment of
                    // tapping.
                    is_vote = addvotes.size()>0 ? 1 : 0;
                    is_box = box_data.size()>0 ? 1 : 0;

                    // Checks run in order: empty title, empty body, length limits (body up to 1000
                    // chars, title up to 25), missing station, pending upload. Example: a 30-char
                    // title with any non-empty body stops at the over-limit tip.
                    if (title.length()<=0){
                        Tips.showTips(CirclefabuActivity.this, "请输入标题！");
                        return;
                    }
                    if (content.length()<=0){
                        Tips.showTips(CirclefabuActivity.this, "不允许发布空帖！");
                        return;
                    }

                    if (content.length()<=1000&&title.length()<=25){

                        if (station_id==0) {
                            Tips.showTips(CirclefabuActivity.this, "请选择情报站！");
                        }
                        else if (!tupian){
                            Tips.showTips(CirclefabuActivity.this, "图片上传未完成稍后在提交！");
                        }
                        else {
                            addPost();
                        }
                    }

                    else {
                        Tips.showTips(CirclefabuActivity.this, "您输入的标题或正文内容已超过上限！");
                        return;
                    }
                }
                else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
        // Launcher bytes fill the first slot: imgnum becomes 1, the first close button and the
        // second slot appear, and the first slot loses its click listener. The bytes are decoded,
        // re-encoded to Base64 and uploaded, with tupian false until the upload succeeds.
        if (bitmap !=null){
            imgnum++;
            closeImg1.setVisibility(View.VISIBLE);
            plus_image1.setVisibility(View.VISIBLE);
            plus_image.setOnClickListener(null);
            Bitmap bitmaps= BitmapFactory.decodeByteArray(bitmap,0,bitmap.length);
            plus_image.setImageBitmap(bitmaps);
            tupian=false;
            uploadImag(Tools.bitmapToBase64(bitmaps));
        }

    }

     //上传文件
     private void uploadImag(String b) {
         Tips.showWaitingTips(CirclefabuActivity.this);
         JSONObject jsonObject = new JSONObject();
         try {
             jsonObject.put("img", URLEncoder.encode(b));
         } catch (JSONException e1) {
             e1.printStackTrace();
         }
         VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.ALERTS_CIRCLE_IMG_UPLOAD);
         task.initPOST(jsonObject, true, new DataTaskListener() {

             @Override
             public void success(String data) {
                 try {
                     JSONObject json = new JSONObject(data);
                     // Only a msg_code equal to "9004" counts as success: the "data" string is
                     // appended to imgaddress and tupian becomes true. Any other code or a parse
                     // error hides the waiting tip, shows a failure tip and leaves tupian false.
                     if ("9004".equals(json.getString("msg_code"))) {
                         Tips.hiddenWaitingTips(CirclefabuActivity.this);
                         String imgdata=json.getString("data");
                         imgaddress.add(imgdata);
                         tupian=true;
                     } else {
                         Tips.hiddenWaitingTips(CirclefabuActivity.this);
                         Tips.showTips(CirclefabuActivity.this, "上传图片失败，请删掉重新删除");
                     }

                 } catch (JSONException e) {
                     Tips.hiddenWaitingTips(CirclefabuActivity.this);
                     Tips.showTips(CirclefabuActivity.this, "上传图片失败，请删掉重新删除");
                     e.printStackTrace();
                 }

             }

             @Override
             public void fail(VolleyTaskError error) {
                 Tips.hiddenWaitingTips(CirclefabuActivity.this);
                 Tips.showTips(error.getMessage());
             }
         });
     }

     /**
      * Body text captured on the confirm tap and read by addPost.
      */
     private String content;

     //添加文章
     public void addPost() {
         JSONObject jsonObject = new JSONObject();
         try {
             String user_id = PersonSharePreference.getUserLogInId();
             String user_name = PersonSharePreference.getNickName();
             String user_img = PersonSharePreference.getUserImgURL();

             JSONArray jsonArrays = new JSONArray();
             for (int i = 0; i < imgaddress.size(); i++) {
                 jsonArrays.put(imgaddress.get(i));
             }
             JSONArray jsonregion = new JSONArray();
             // Tags come from splitting lable on single spaces. Empty pieces are skipped, and each
             // kept piece becomes {tag_name, color}, where color is its index in the split array.
             // Example: "a  b" splits into ["a","","b"], giving a with color 0 and b with color 2.
             String[] temp = null;
             temp = lable.split(" ");
             for (int j = 0; j < temp.length; j++) {
                 JSONObject chanages = new JSONObject();
                 if (temp[j].length() == 0) continue;
                 chanages.put("tag_name", temp[j]);
                 chanages.put("color", j);
                 jsonregion.put(chanages);
             }

             // Jackson serializes the vote beans and box ids to JSON text, which is reparsed into
             // org.json arrays so they nest as arrays rather than strings.
             ObjectMapper om = new ObjectMapper();
             String list1 = om.writeValueAsString(addvotes);
             JSONArray jsonvate_data = new JSONArray(list1);

             String list2 = om.writeValueAsString(box_data);
             JSONArray jsonbox_data = new JSONArray(list2);


             jsonObject.put("user_id", user_id);
             jsonObject.put("user_name", user_name);
             jsonObject.put("user_img", user_img);
             jsonObject.put("img", jsonArrays);
             jsonObject.put("title", title);
             jsonObject.put("content", content);
             jsonObject.put("posts_tag", jsonregion);
             jsonObject.put("station_id", station_id);
             jsonObject.put("is_vote", is_vote);
             jsonObject.put("vate_data", jsonvate_data);
             jsonObject.put("is_box", is_box);
             jsonObject.put("box_data", jsonbox_data);

         } catch (Exception e) {
             e.printStackTrace();
         }
         VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_ADDPOST);
         task.initPOST(jsonObject, true, new DataTaskListener() {
             @Override
             public void success(final String data) {
                 try {
                     JSONObject json = new JSONObject(data);
                     // On "9004" it shows the server's msg, closes the screen and posts an empty
                     // String on the default EventBus so String subscribers can react.
                     if (json.getString("msg_code").equals("9004")) {
                         Tips.showTips(CirclefabuActivity.this, json.getString("msg"));
                         finish();
                         EventBus.getDefault().post("");
                     } else {
                         Tips.showTips(CirclefabuActivity.this, "添加失败");
                     }
                 } catch (Exception e) {

                     // A missing msg_code or malformed response lands here and shows a generic
                     // data-error tip.
                     Tips.showTips("数据错误");
                 }
             }

             @Override
             public void fail(VolleyTaskError error) {
                 error.printStackTrace();
                 Tips.showTips(CirclefabuActivity.this, error.getMessage());
             }
         });
     }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1, 55 and 6 (the second numbers photoChoose passes) load headimg.jpg from
        // the external cache dir. Codes 2, 3 and 4 use the Uri in the result intent. All of them
        // clear tupian and continue in startPhotoZoom1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            try {
                tupian=false;
                startPhotoZoom1(Uri.fromFile(new File(this.getExternalCacheDir(), "headimg.jpg")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 55) {
            try {
                tupian=false;
                startPhotoZoom1(Uri.fromFile(new File(this.getExternalCacheDir(), "headimg.jpg")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 6) {
            try {
                tupian=false;
                startPhotoZoom1(Uri.fromFile(new File(this.getExternalCacheDir(), "headimg.jpg")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            tupian=false;
            if (data == null)
                return;
            startPhotoZoom1(data.getData());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            tupian=false;
            if (data == null) {
                return;
            }
            startPhotoZoom1(data.getData());
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            tupian=false;
            if (data == null) {
                return;
            }
            startPhotoZoom1(data.getData());
        } else if (requestCode == 33) {
            if (data != null) {
                try {
                    imgnum++;
                    setPicToView(data, imgnum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else  if (resultCode == 10) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                box_data.clear();
                boxBeans.clear();
                boxBeans =  (ArrayList<MyMarketBean.BoxBean>)bundle.getSerializable("boxBeans");
                for (int i = 0; i < boxBeans.size(); i++) {
                    box_data.add(boxBeans.get(i).getBox_id());
                }
                adapter.setList(boxBeans, 11, null);
            }
        }
        else if (requestCode == 5 && resultCode == RESULT_OK) {
            ll_ad.removeAllViews();
            lable = data.getStringExtra("lable");
            String[] temp = null;
            temp = lable.split(" ");
            for (int j = 0; j < temp.length; j++) {
                final TextView textview = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 20;
                layoutParams.rightMargin = 10;
                textview.setGravity(Gravity.CENTER);
                textview.setTextColor(this.getResources().getColor(R.color.white));
                textview.setBackground(getResources().getDrawable(R.drawable.circle_lable_item_bg));
                textview.setText(temp[j]);
                ll_ad.addView(textview, layoutParams);
            }
        }
        else if (resultCode ==11) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                station_id=StrUtil.toInt(bundle.getString("station_id"));
                selectedPosition=bundle.getInt("selectedPosition");
                tv_pingbaozhan.setText(bundle.getString("title"));
            }
        }
        else if (resultCode == 102) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                addvotebean = (AddvoteBean) bundle.getSerializable("addvotebean");
                int j = bundle.getInt("j");
                addvotes.remove(j);
                addvotes.add(j, addvotebean);
                if (ll_add.getChildAt(j) instanceof CirclefabuaddvoteView) {
                    CirclefabuaddvoteView addvoteView = (CirclefabuaddvoteView) ll_add.getChildAt(j);
                    addvoteView.setview(j);
                    addvoteView.setbean(addvotes.get(j));
                }

            }
        }else if (resultCode == 101&&data != null) {
            Bundle bundle = data.getExtras();
            addvotebean = (AddvoteBean) bundle.getSerializable("addvotebean");
            addvotes.add(addvotebean);
            final CirclefabuaddvoteView addvoteView = new CirclefabuaddvoteView(this);
            //j赋值
            addvoteView.setview(addvotes.size() - 1);
            addvoteView.setbean(addvotebean);
            ll_add.addView(addvoteView);
            // Removal drops the view at the given position and its bean by equality via
            // List.remove(Object), then renumbers the remaining views 0..n-1 so later callbacks
            // and 102 results find the right index.
            addvoteView.setTabsOnClicks(new CirclefabuaddvoteView.TabsViewOnClicks() {
                @Override
                public void tbonClicks(int positon) {
                    CirclefabuaddvoteView tabsview = (CirclefabuaddvoteView) ll_add.getChildAt(positon);
                    //除去布局
                    ll_add.removeView(tabsview);
                    addvotes.remove(tabsview.getBean());
                    for (int i = 0; i < ll_add.getChildCount(); i++) {
                        CirclefabuaddvoteView addvoteView = (CirclefabuaddvoteView) ll_add.getChildAt(i);
                        addvoteView.setview(i);
                    }
                }
            });

        }

    }

    /**
     * Type 0, 1 or 2 matches the three picture slots; each passes a different pair of codes to
     * changeHeadImg (2/1, 3/55, 4/6), and these are the request codes onActivityResult handles.
     */
    private void photoChoose(int type) {
        photoType = type;
        switch (photoType){
            case 0:
                new StrUtil().changeHeadImg(CirclefabuActivity.this,
                       StrUtil.getResoucesArray(this, R.array.common_takePhone), "", 2, 1);
                break;
            case 1:
                new StrUtil().changeHeadImg(CirclefabuActivity.this,
                        StrUtil.getResoucesArray(this, R.array.common_takePhone), "", 3, 55);
                break;
            case 2:
                new StrUtil().changeHeadImg(CirclefabuActivity.this,
                        StrUtil.getResoucesArray(this, R.array.common_takePhone), "", 4, 6);
                break;
            default:
                break;
        }
    }

     /**
      * Requests a 1:1 crop from the system crop action, with the bitmap returned in the result
      * extras under request code 33.
      */
     private void startPhotoZoom(Uri uri) {
         Intent intent = new Intent("com.android.camera.action.CROP");
         intent.setDataAndType(uri, "image/*");
         intent.putExtra("crop", "true");
         intent.putExtra("aspectX", 1);
         intent.putExtra("aspectY", 1);
         intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
         intent.putExtra("return-data", true);
         startActivityForResult(intent, 33);
     }

     /**
      * Loads a bitmap from the Uri's file path through Tools.getimage. If that returns null,
      * tupian is restored and imgnum is left unchanged; otherwise imgnum grows by one and that
      * slot is filled and uploaded.
      */
     private void startPhotoZoom1(Uri uri) {
         Bitmap bmp = Tools.getimage(ImageUtils.getPath(CirclefabuActivity.this, uri));
         if (bmp == null) {
             tupian = true;
             return;
         }
         imgnum++;
         setPicToView(bmp, imgnum);

     }

     /**
      * Slot 1 shows the picture and reveals the second slot, and slot 2 fills the second and
      * reveals the third. Slot 3 fills the third. In each case only the newest slot keeps a
      * visible close button. The upload runs whenever extras exist, even if j is outside 1..3.
      */
     private void setPicToView(Intent picdata, int j) {
         Bundle extras = picdata.getExtras();
         if (extras != null) {
             Bitmap photo = extras.getParcelable("data");
             imgData = Tools.bitmapToBase64(photo);

             if (j == 1) {
                 closeImg1.setVisibility(View.VISIBLE);
                 plus_image1.setVisibility(View.VISIBLE);
                 plus_image.setOnClickListener(null);
                 plus_image.setImageBitmap(photo);
             } else if (j == 2) {
                 closeImg1.setVisibility(View.GONE);
                 closeImg2.setVisibility(View.VISIBLE);
                 plus_image2.setVisibility(View.VISIBLE);
                 plus_image1.setOnClickListener(null);
                 plus_image1.setImageBitmap(photo);
             } else if (j == 3) {
                 closeImg1.setVisibility(View.GONE);
                 closeImg2.setVisibility(View.GONE);
                 closeImg3.setVisibility(View.VISIBLE);
                 plus_image.setVisibility(View.VISIBLE);
                 plus_image2.setOnClickListener(null);
                 plus_image2.setImageBitmap(photo);
             }

             uploadImag(imgData);

         }

     }

     /**
      * Same slot handling as the Intent overload, but for a bitmap already loaded; a null bitmap
      * returns before any upload.
      */
     private void setPicToView(Bitmap bmp, int j) {
         if (bmp == null) {
             return;
         }
         if (j == 1) {
             closeImg1.setVisibility(View.VISIBLE);
             plus_image1.setVisibility(View.VISIBLE);
             plus_image.setOnClickListener(null);
             plus_image.setImageBitmap(bmp);
         } else if (j == 2) {
             closeImg1.setVisibility(View.GONE);
             closeImg2.setVisibility(View.VISIBLE);
             plus_image2.setVisibility(View.VISIBLE);
             plus_image1.setOnClickListener(null);
             plus_image1.setImageBitmap(bmp);
         } else if (j == 3) {
             closeImg1.setVisibility(View.GONE);
             closeImg2.setVisibility(View.GONE);
             closeImg3.setVisibility(View.VISIBLE);
             plus_image.setVisibility(View.VISIBLE);
             plus_image2.setOnClickListener(null);
             plus_image2.setImageBitmap(bmp);
         }
         imgData = Tools.bitmapToBase64(bmp);
         uploadImag(imgData);

     }

    @Override
    public void onClick(View v) {
        if (v == plus_image){
            photoChoose(0);
        }
        if (v==plus_image1){
            photoChoose(1);
        }
        if (v==plus_image2){
            photoChoose(2);
        }
        // Only visible with a single picture, so it resets every slot to the placeholder,
        // re-enables the first slot and removes address 0. If that address is not there yet,
        // remove throws; the catch swallows it after the UI and imgnum have already changed.
        if (v==closeImg1){

            try {
                plus_image.setImageResource(R.drawable.plus_image);
                plus_image1.setImageResource(R.drawable.plus_image);
                plus_image2.setImageResource(R.drawable.plus_image);

                plus_image1.setVisibility(View.GONE);
                plus_image2.setVisibility(View.GONE);

                closeImg1 .setVisibility(View.GONE);
                closeImg2 .setVisibility(View.GONE);
                closeImg3 .setVisibility(View.GONE);

                plus_image.setVisibility(View.VISIBLE);
                plus_image.setOnClickListener(this);
                imgnum--;
                imgaddress.remove(0);
            }catch(Exception e){
            }

        }
        // Returns to the one-picture state: the second slot becomes empty and clickable, the first
        // close button returns and address 1 is removed.
        if (v==closeImg2){
            try {

                plus_image1.setImageResource(R.drawable.plus_image);
                plus_image2.setImageResource(R.drawable.plus_image);

                plus_image1.setVisibility(View.VISIBLE);
                plus_image2.setVisibility(View.GONE);

                closeImg1 .setVisibility(View.VISIBLE);
                closeImg2 .setVisibility(View.GONE);
                closeImg3 .setVisibility(View.GONE);
               plus_image1 .setOnClickListener(this);
                imgnum--;
                imgaddress.remove(1);
            }catch(Exception e){
            }

        }
        // Returns to the two-picture state: the third slot is emptied and made clickable, the
        // second close button shows again and address 2 is removed.
        if (v==closeImg3){

            try {
                plus_image2.setImageResource(R.drawable.plus_image);
                closeImg3 .setVisibility(View.GONE);
                closeImg2.setVisibility(View.VISIBLE);
                plus_image2.setVisibility(View.VISIBLE);
               plus_image2.setOnClickListener(this);
                imgnum--;
                imgaddress.remove(2);
            }catch(Exception e){
            }

        }
        // Opens the station picker with the current position and station id, passing 1.
        if (v== rl_inte){
            CircleAddRecommendActivity.show(this, selectedPosition, station_id+"", 1);
        }
        // Opens the tag screen with the current tags, trimmed of outer spaces, passing 2.
        if (v==et_label){
            CreateCircleLableActivity.show(this, lable.trim(),
                    2);
        }
        // Opens the vote editor with a fresh empty bean and index 0.
        if (v==rl_addvote){
            CirclefabuvoteActivity.show(this, new AddvoteBean(), 0);
        }
        // Opens the box picker with the current boxBeans, passing 2.
        if (v==rl_rec){

            CircleAddRecommendActivity.show(this, boxBeans, 2);
        }
    }
}

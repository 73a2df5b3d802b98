/*
 * Shows a swipeable, full-screen gallery of large images built from a serialized list of
 * ImageUrlBean and a starting page index. The static show method packs both into an Intent and
 * starts the activity with a custom enter animation, and finish plays the matching exit animation.
 * setupViews runs initData, initView and initListener in that order, because the pager adapter and
 * the position label read mImageUrlBeans and need the views found. Each page inflates a zoomable
 * PhotoView, loads the bean's img URL through GlideImageUtil, and hides its loading overlay once
 * the load succeeds or fails. Tapping a page closes the activity.
 */
package com.braravex.deepcube.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.deepcube.baseactivity.BaseDeepCubeActivity;
import com.braravex.deepcube.datamodule.listener.OnPageChangeListenerAdapter;
import com.braravex.deepcube.live.bean.ImageUrlBean;
import com.braravex.deepcube.views.PhotoView;
import com.braravex.xiaoning.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：查看大图的Activity
 */

public class LookBigPicActivity extends BaseDeepCubeActivity {
    private ViewPager vp_show_image;
    private TextView tv_position;

    /**
     * Intent extra keys shared by show and initData; the value under IMAGE_URL_BEANS is a
     * Serializable list and the one under IMAGE_POSITION is a 0-based page index.
     */
    public static final String IMAGE_URL_BEANS = "image_url_bean";
    public static final String IMAGE_POSITION = "position";

    private List<ImageUrlBean> mImageUrlBeans;
    /**
     * Bundle.getInt returns 0 when the extra is absent, so the gallery then opens on the first
     * page.
     */
    private int mImagePosition;
    /**
     * Beans with an empty URL are skipped when these lists are filled, so their indexes can differ
     * from mImageUrlBeans; for beans [a, b without compress_img, c] this list holds 2 entries
     * while the bean list holds 3.
     */
    private ArrayList<String> mSmallImageList = new ArrayList<>();//点击显示的小图list
    private ArrayList<String> mImageList = new ArrayList<>();//显示大图list

    /**
     * ArrayList is Serializable, which lets the whole bean list travel as a single extra that
     * initData reads back with getSerializable.
     */
    public static void show(Context context, ImageView zoomImageView, ArrayList<ImageUrlBean> imageUrlBeens, int position) {
        Intent intent = new Intent(context, LookBigPicActivity.class);
        intent.putExtra(LookBigPicActivity.IMAGE_URL_BEANS, imageUrlBeens);
        intent.putExtra(LookBigPicActivity.IMAGE_POSITION, position);
        startActivity(context, zoomImageView, intent);
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    private static void startActivity(Context context, View zoomImageView, Intent intent) {
        // The new activity enters with image_show_in while the calling screen uses anim_none, so
        // only the gallery animates.
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeCustomAnimation(
                        context,R.anim.image_show_in, R.anim.anim_none);
        ActivityCompat.startActivity(context, intent, options.toBundle());
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish so the closing gallery plays image_show_out and the screen
        // beneath stays still, mirroring the enter animation.
        overridePendingTransition(R.anim.anim_none,R.anim.image_show_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onInitParams(Bundle extras) {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The layout must be set before initView, because findViewById would find nothing
        // otherwise.
        setContentView(R.layout.cubee_aiball_activity_look_big_pic);

        initData();
        initView();
        initListener();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if(extras == null) {
            // Without extras there is nothing to display, so the activity closes itself.
            finish();
        } else {
            mImagePosition = extras.getInt(IMAGE_POSITION);
            // This is an unchecked cast that relies on show having stored a list of ImageUrlBean
            // under this key.
            mImageUrlBeans = (List<ImageUrlBean>) extras.getSerializable(IMAGE_URL_BEANS);

            if(mImageUrlBeans != null && mImageUrlBeans.size() > 0){
                for(int i = 0; i < mImageUrlBeans.size(); i++){
                    ImageUrlBean imageUrlBean = mImageUrlBeans.get(i);
                    // Null entries are skipped here, but they still count as pages in the adapter.
                    if(imageUrlBean != null) {
                        String smailPic = imageUrlBean.compress_img;
                        String bigPicUrl = imageUrlBean.img;
                        if(!TextUtils.isEmpty(smailPic)){
                            mSmallImageList.add(smailPic);
                        }
                        if(!TextUtils.isEmpty(bigPicUrl)){
                            mImageList.add(bigPicUrl);
                        }
                    }
                }
            }
        }

    }

    private void initView() {
        vp_show_image = (ViewPager) findViewById(R.id.vp_show_image);
        tv_position = (TextView) findViewById(R.id.tv_position);
    }

    private void initListener() {
        vp_show_image.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the full bean list, including null beans and beans with no
                // img, which get a page but no image request.
                return mImageUrlBeans.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is identified by its own root view, which instantiateItem returns and
                // destroyItem removes.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The view is inflated without a parent and added to the container explicitly
                // below, as PagerAdapter requires.
                View rootView = LayoutInflater.from(LookBigPicActivity.this).inflate(R.layout.cubee_aiball_fragment_show_photo, null);

                final PhotoView photo_view = (PhotoView) rootView.findViewById(R.id.photo_view);

                photo_view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photo_view.enable();//可放大缩小

                final RelativeLayout rl_loading = (RelativeLayout) rootView.findViewById(R.id.rl_loading);//进度条视图

                // The overlay is passed along so the Glide callbacks can hide it for this page
                // only.
                showImageLoading(position, photo_view,rl_loading);

                container.addView(rootView);

                photo_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                return rootView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        // This comes after setAdapter so the index is valid; false jumps straight to the page
        // without a scroll animation.
        vp_show_image.setCurrentItem(mImagePosition, false);
        // The label is 1-based: starting at position 2 of 5 beans shows "3/5".
        tv_position.setText((mImagePosition + 1) + "/" + mImageUrlBeans.size());

        vp_show_image.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The label follows every page change, using the same 1-based format.
                tv_position.setText((position + 1) + "/" + mImageUrlBeans.size());
            }
        });
    }

    private void showImageLoading(int position, PhotoView photo_view,RelativeLayout rl_loading) {
        loadLargeImage(position, photo_view,rl_loading);
    }

    private void loadLargeImage(int position, PhotoView photoView, final RelativeLayout rl_loading) {
        String imageUrl = null;
        ImageUrlBean imageUrlBean = mImageUrlBeans.get(position);
        // An empty img is treated like a missing bean, so no request is made and the loading
        // overlay stays visible.
        if(imageUrlBean != null && !TextUtils.isEmpty(imageUrlBean.img)){
            imageUrl = imageUrlBean.img;
        }

        if (imageUrl != null ) {
            GlideImageUtil.getInstance().glideLoadImageByListener(LookBigPicActivity.this, imageUrl, photoView, new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    //图片加载时出现异常时发生
                    rl_loading.setVisibility(View.GONE);

                    // Returning false leaves the failure to Glide's normal handling instead of
                    // marking it as consumed here.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    //图片加载成功之后，会回调。 resource就是加载好的图片的GlideDrawable对象
                    rl_loading.setVisibility(View.GONE);
                    // Returning false lets Glide set the loaded drawable on the PhotoView itself.
                    return false;
                }
            }, R.drawable.cubee_aiball_icon_loading_pic);


        }
    }

}

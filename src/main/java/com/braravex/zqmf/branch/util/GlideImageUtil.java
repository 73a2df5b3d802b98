/*
 * Loads images into ImageViews through Glide. Every loader first checks usable(), builds a request
 * from the URL, adds placeholder and error art only for a non-zero resource id, and may add a
 * transformation or a cache bypass before starting it with into(). Rounded loads go through
 * RoundTransform, which turns a dp radius into pixels and clips the bitmap. Exceptions thrown
 * while building or starting a request are printed and swallowed, so callers get no signal. The
 * listener overload is the way to learn the outcome.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

/**
 * Image loading through Glide: plain, with placeholder/error art, and with rounded corners
 * (a radius in dp; a large radius gives a circle).
 */
public class GlideImageUtil {

    /**
     * Lazily created shared instance. The class has no instance fields, so every instance behaves
     * the same.
     */
    private static GlideImageUtil instance;

    /**
     * synchronized so that two threads calling at once cannot both see null and create two
     * instances.
     */
    public static synchronized GlideImageUtil getInstance() {
        if (instance == null) {
            instance = new GlideImageUtil();
        }
        return instance;
    }

    /**
     * Gate for every loader. A null context, or an Activity that is finishing, stops the load
     * before Glide is touched. Any other Context, such as the application, passes.
     */
    private static boolean usable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity a = (Activity) context;
            return !a.isFinishing();
        }
        return true;
    }

    /**
     * Returns Glide's RequestManager without the usable() check, so the caller must pass a live
     * context.
     */
    public RequestManager getGlide(Context context) {
        return Glide.with(context);
    }

    public void glideLoadImage(Context context, String url, ImageView imageView) {
        if (!usable(context)) return;
        try {
            Glide.with(context).load(url).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One resource serves as both the placeholder and the error image; 0 means neither.
     */
    public void glideLoadImage(Context context, String url, ImageView imageView, int defaultRes) {
        glideLoadImage(context, url, imageView, defaultRes, defaultRes);
    }

    /**
     * A 0 for either id leaves that image unset, so nothing is shown while loading or on failure.
     */
    public void glideLoadImage(Context context, String url, ImageView imageView, int placeholder, int errorRes) {
        if (!usable(context)) return;
        try {
            DrawableRequestBuilder<String> b = Glide.with(context).load(url);
            if (placeholder != 0) b = b.placeholder(placeholder);
            if (errorRes != 0) b = b.error(errorRes);
            b.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param useCache false loads the image afresh, skipping the memory and disk caches
     */
    public void glideLoadImage(Context context, String url, ImageView imageView, int defaultRes, boolean useCache) {
        if (!usable(context)) return;
        try {
            DrawableRequestBuilder<String> b = Glide.with(context).load(url);
            if (defaultRes != 0) b = b.placeholder(defaultRes).error(defaultRes);
            // skipMemoryCache together with DiskCacheStrategy.NONE makes Glide fetch the URL again
            // on every call instead of reusing a cached copy.
            if (!useCache) b = b.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            b.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void glideLoadImageDefaultHeard(Context context, String url, ImageView imageView) {
        // The 100 dp radius is capped in RoundTransform at half the bitmap's shorter side, so a
        // square image comes out as a circle.
        glideCircleLoadImage(context, url, imageView, 100, com.braravex.zqmf.R.drawable.error_heard);
    }

    public void glideLoadImageByListener(Context context, String url, ImageView imageView,
                                         RequestListener<String, GlideDrawable> listener, int defaultRes) {
        if (!usable(context)) return;
        try {
            // The listener gets Glide's success and failure callbacks for this request. Its
            // boolean return tells Glide whether the listener has handled the result, so Glide
            // does not set the image itself.
            DrawableRequestBuilder<String> b = Glide.with(context).load(url).listener(listener);
            if (defaultRes != 0) b = b.placeholder(defaultRes).error(defaultRes);
            b.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void glideCircleLoadImage(Context context, String url, ImageView imageView, int radiusDp) {
        glideCircleLoadImage(context, url, imageView, radiusDp, 0);
    }

    public void glideCircleLoadImage(Context context, String url, ImageView imageView, int radiusDp, int defaultRes) {
        if (!usable(context)) return;
        try {
            DrawableRequestBuilder<String> b = Glide.with(context).load(url)
                    .transform(new RoundTransform(context, radiusDp));
            if (defaultRes != 0) b = b.placeholder(defaultRes).error(defaultRes);
            b.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void glideCircleLoadImageCenterCrop(Context context, String url, ImageView imageView, int radiusDp, int defaultRes) {
        if (!usable(context)) return;
        try {
            DrawableRequestBuilder<String> b = Glide.with(context).load(url)
                    .transform(new CenterCrop(context), new RoundTransform(context, radiusDp));
            if (defaultRes != 0) b = b.placeholder(defaultRes).error(defaultRes);
            b.into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Loads with a placeholder and no transformation. */
    public void glideCircleLoadImageNoStyle(Context context, String url, ImageView imageView, int defaultRes) {
        glideLoadImage(context, url, imageView, defaultRes, defaultRes);
    }

    /** Clips a bitmap to a rounded rectangle. */
    static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            // The radius is converted from dp to pixels once here; for example, 8 dp on a
            // density-3 screen gives 24 px.
            radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (toTransform == null) return null;
            // Reuses a bitmap of the source's size from Glide's pool when one is available.
            // outWidth and outHeight are not used, so the output keeps the source's dimensions.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The CLAMP shader paints the source pixels unchanged inside the rounded rectangle;
            // nothing is drawn outside it.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // Caps the radius at half the shorter side. For example, a 200 x 120 bitmap with 300
            // px requested gets r = 60, which gives fully round ends.
            float r = Math.min(radius, Math.min(toTransform.getWidth(), toTransform.getHeight()) / 2f);
            canvas.drawRoundRect(new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight()), r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id in its cache key, so bitmaps rounded with different radii are
            // cached separately. The id holds the pixel radius, so the same dp on screens of
            // different density also gives different keys.
            return "RoundTransform" + radius;
        }
    }
}

/*
 * Static helpers used across the screens. Times may arrive in seconds or milliseconds, so toMillis
 * normalises them before SimpleDateFormat (China locale) or Calendar work. Money goes through
 * StrUtil's BigDecimal add and sub and is shown with two decimals. Bitmap helpers draw views into
 * ARGB_8888 bitmaps and then compress or save them, and the screen shortcuts read URLs from
 * PersonSharePreference before opening CommonWebViewActivity. Every analytics call builds a string
 * map with map(), which adds the source, and passes it to event(), which logs it and sends it to
 * MobclickAgent.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The app's shared helpers: dates and times, money, bitmaps, small view jobs, the purchase and
 * page analytics events, and a few shortcuts to screens.
 */
public class Tools {

    /**
     * The only mutable shared state. A click on one screen within 500 ms blocks a click on any
     * other.
     */
    private static long lastClickTime;

    /** True when at least 500 ms have passed since the last accepted click. */
    public static synchronized boolean isValidClick() {
        long time = System.currentTimeMillis();
        // A rejected click does not update the time. Taps at 0, 300 and 600 ms let the first and
        // third through.
        if (time - lastClickTime < 500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /** True when now is at least 1 s after the last accepted time. */
    public static boolean LongSpace(long now, long last) {
        // Stateless: the caller keeps and updates last itself.
        return now - last >= 1000;
    }

    // ------------------------------------------------------------------ dates

    private static long toMillis(long t) {
        // Values below 100000000000 are taken as seconds and scaled, so 1600000000 becomes
        // 1600000000000. Larger values are taken as milliseconds and pass through unchanged.
        return t < 100000000000L ? t * 1000L : t;
    }

    public static String mathLongTimeToFormat(long millis, String pattern) {
        // A new SimpleDateFormat is built on each call because the class is not thread-safe. The
        // device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String mathTimeToFormat(long millis, String pattern) {
        return mathLongTimeToFormat(toMillis(millis), pattern);
    }

    /** A time in seconds (or milliseconds) as text in the pattern. */
    public static String mathTime_s(String time, String pattern) {
        long t = StrUtil.toLong(time);
        // Zero, negative, empty and unparsable input all give "" rather than a date at the epoch.
        if (t <= 0) return "";
        return mathLongTimeToFormat(toMillis(t), pattern);
    }

    public static String timeStamp2Date(String seconds, String pattern) {
        return mathTime_s(seconds, pattern);
    }

    /** A date text in the pattern as seconds since the epoch (text), "0" when it can't be read. */
    public static String date2TimeStamp(String date, String pattern) {
        try {
            // Returns whole seconds. A null date, or text that does not match the pattern, gives
            // "0".
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000);
        } catch (Exception e) {
            return "0";
        }
    }

    public static long getStringToLong(String date, String pattern) {
        try {
            // Returns milliseconds, unlike date2TimeStamp. Failure gives 0, which callers such as
            // CountTime(String) test for.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    /** Rewrites a date text from one pattern to another; unreadable text comes back unchanged. */
    public static String getStringToStr(String date, String fromPattern, String toPattern) {
        if (TextUtils.isEmpty(date)) return "";
        try {
            Date d = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(d);
        } catch (Exception e) {
            return date;
        }
    }

    public static String getNowTime(String pattern) {
        return mathLongTimeToFormat(System.currentTimeMillis(), pattern);
    }

    /** "MM-dd" of a time. */
    public static String mathTimeToWeekdays(long millis) {
        return mathLongTimeToFormat(toMillis(millis), "MM-dd");
    }

    /** The weekday of a time, "周一" … "周日". */
    public static String getWeekStr(long millis) {
        String[] days = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(toMillis(millis));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the -1 and the Sunday-first array.
        return days[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** How long ago a time (ms) was: 刚刚, n分钟前, n小时前, n天前, then the date. */
    public static String CountTime(long millis) {
        long t = toMillis(millis);
        long diff = System.currentTimeMillis() - t;
        // A time in the future gives a negative diff, which also falls into this first branch.
        if (diff < 60 * 1000L) return "刚刚";
        if (diff < 60 * 60 * 1000L) return diff / (60 * 1000L) + "分钟前";
        if (diff < 24 * 60 * 60 * 1000L) return diff / (60 * 60 * 1000L) + "小时前";
        // Each step uses integer division, so 90 minutes gives "1小时前". 30*24*60*60 still fits in
        // an int, and the final 1000L makes the product a long. From 30 days on, the date is
        // shown.
        if (diff < 30 * 24 * 60 * 60 * 1000L) return diff / (24 * 60 * 60 * 1000L) + "天前";
        return mathLongTimeToFormat(t, "yyyy-MM-dd");
    }

    /** The same for a time given as text: seconds, milliseconds or "yyyy-MM-dd HH:mm:ss". */
    public static String CountTime(String time) {
        if (time == null) return "";
        // All-digit text takes the numeric path, which accepts seconds or milliseconds. Other text
        // must match yyyy-MM-dd HH:mm:ss; if it does not, it comes back unchanged.
        if (Pattern.matches("^\\d+$", time.trim())) {
            return CountTime(StrUtil.toLong(time));
        }
        long t = getStringToLong(time, "yyyy-MM-dd HH:mm:ss");
        return t > 0 ? CountTime(t) : time;
    }

    /** Time left until a deadline (ms) as "d天hh:mm:ss", or "" once it has passed. */
    public static String headLineTime(long deadline) {
        long left = deadline - System.currentTimeMillis();
        if (left <= 0) return "";
        // Example: 90061000 ms left is 1 day and 3661 s, which gives "1天01:01:01". Under one day
        // the day part is omitted.
        long s = left / 1000;
        long days = s / 86400;
        s %= 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
        return days > 0 ? days + "天" + hms : hms;
    }

    /** When an odds change happened: the minute of play after kick-off (n'), else the clock time. */
    public static String getTimeForOdds(long matchStart, long time) {
        long start = toMillis(matchStart);
        long t = toMillis(time);
        // Example: a change 37 min 40 s after kick-off gives "37'", since minutes round down. A
        // change before kick-off is shown as MM-dd HH:mm.
        if (t >= start) {
            return ((t - start) / 60000L) + "'";
        }
        return mathLongTimeToFormat(t, "MM-dd HH:mm");
    }

    // ------------------------------------------------------------------ money

    public static String reserve2f(double value) {
        // Always two decimals, so 5 gives "5.00".
        return new DecimalFormat("#0.00").format(value);
    }

    /** Balance shown with the wallet: user money plus wallet money, two decimals. */
    public static String getUserMoneyaddWalletMoney(double money, double walletMoney) {
        return reserve2f(StrUtil.add(money, walletMoney));
    }

    /** The price after the member discount, the activity discount and the coupon, never below 0. */
    public static double computeCouponPrice(double price, double vipCoupon, double activityPrice, double coupon) {
        // Each step is a decimal subtraction. With 10, 2, 3 and 6 the result is -1, so 0 is
        // returned.
        double p = StrUtil.sub(StrUtil.sub(StrUtil.sub(price, vipCoupon), activityPrice), coupon);
        return p < 0 ? 0 : p;
    }

    /** Takes (or with add, gives back) an amount from the stored user money. */
    public static void computeUserMoney(String amount, boolean add) {
        // Works only on the locally stored balance. The result is clamped to 0 and stored as
        // two-decimal text: "12.5" minus "3" stores "9.50".
        double money = StrUtil.toDouble(PersonSharePreference.getUserMoney());
        double a = StrUtil.toDouble(amount);
        double result = add ? StrUtil.add(money, a) : StrUtil.sub(money, a);
        if (result < 0) result = 0;
        PersonSharePreference.saveUserMoney(reserve2f(result));
    }

    public static boolean matchNumber(String s) {
        // Accepts plain positive decimals only. "0" and "0.00" fail the > 0 check, and "1.", "-1"
        // and ".5" fail the pattern.
        return s != null && Pattern.matches("^\\d+(\\.\\d+)?$", s.trim()) && StrUtil.toDouble(s) > 0;
    }

    public static boolean isMObilehone(String mobile) {
        // Eleven digits starting with 1, after trimming.
        return mobile != null && Pattern.matches("^1\\d{10}$", mobile.trim());
    }

    public static String replace(String from, String to, String source) {
        if (source == null) return "";
        if (from == null || to == null) return source;
        return source.replace(from, to);
    }

    /** The text wrapped in an HTML font tag of that colour. */
    public static StringBuffer returnColorText(String text, String color) {
        StringBuffer sb = new StringBuffer();
        // The colour is inserted as given: ("3", "#ff0000") gives <font color='#ff0000'>3</font>.
        // A null text becomes an empty tag body.
        sb.append("<font color='").append(color).append("'>").append(text == null ? "" : text).append("</font>");
        return sb;
    }

    // ------------------------------------------------------------------ app and device

    public static String getAppVersionName() {
        try {
            Context c = AppMain.getApp();
            PackageInfo pi = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            // A missing versionName, or any failure while reading the package info, gives "".
            return pi.versionName == null ? "" : pi.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    // Returns the first entry whose pid matches. When there is none, or the list
                    // is unavailable, the package name is returned.
                    if (info.pid == pid) return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : list) {
            // Only the process named exactly like the package is checked. Any importance other
            // than IMPORTANCE_FOREGROUND, including visible, counts as background.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** The MIUI version name (ro.miui.ui.version.name), "" elsewhere. */
    public static String getMiuiStr() {
        try {
            // Runs getprop and keeps the first output line. Empty output or any failure gives "".
            Process p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = r.readLine();
            r.close();
            return line == null ? "" : line;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isInstallWeiXin(Context context) {
        try {
            // NameNotFoundException means the package named here is not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isCameraEnable() {
        Camera camera = null;
        try {
            // Camera.open() returns null on a device without a back-facing camera, and the call on
            // null then fails into the catch. Setting the camera's own parameters back tests that
            // it can really be used. The camera is released in finally on every path.
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) camera.release();
        }
    }

    /** True when a touch falls outside the activity's window (a dialog-styled screen). */
    public static boolean isOutOfBounds(Activity activity, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Touch slop widens the window's bounds, so touches just past the edge still count as
        // inside. Event coordinates are relative to the window.
        int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        View decor = activity.getWindow().getDecorView();
        return x < -slop || y < -slop || x > decor.getWidth() + slop || y > decor.getHeight() + slop;
    }

    public static void actionViewActivity(Activity activity, String url, String type) {
        if (TextUtils.isEmpty(url)) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setData alone would clear any type, so setDataAndType is used when a type is given.
            // A failure, for example no app to handle the intent, is printed.
            if (type != null) {
                intent.setDataAndType(Uri.parse(url), type);
            } else {
                intent.setData(Uri.parse(url));
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------ views and bitmaps

    public static int dpToPx(Resources res, int dp) {
        // Example: 8 dp at density 2.5 gives 20 px; any fraction is truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    /** Sets the view's height to the screen width times the ratio. */
    public static void setViewToImageRatio(ImageView view, float ratio) {
        setViewToImageRatio(view, ratio, 0);
    }

    /** Sets the view's height to (screen width - reduction) times the ratio. */
    public static void setViewToImageRatio(ImageView view, float ratio, int reductionPx) {
        if (view == null) return;
        // Example: a 1080 px screen with reductionPx 40 and ratio 0.5 gives a height of 520.
        // Existing layout params keep their width; only new params get width 1040.
        int width = DeviceUtil.getScreenPixelsWidth() - reductionPx;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, (int) (width * ratio));
        } else {
            lp.height = (int) (width * ratio);
        }
        view.setLayoutParams(lp);
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh without a convertView and measured with 0, 0, which is
            // UNSPECIFIED. For n rows, n - 1 divider heights are added to the total.
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** The view drawn into a bitmap, without its top cutTop pixels. */
    public static Bitmap getViewBitmap(View view, int cutTop) {
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap full = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(full));
        // cutTop is clamped so at least one row remains: a height of 1000 with cutTop 60 gives a
        // bitmap 940 px tall.
        int top = Math.max(0, Math.min(cutTop, h - 1));
        return Bitmap.createBitmap(full, 0, top, w, h - top);
    }

    /** A view that may not be laid out yet, measured and drawn into a bitmap. */
    public static Bitmap textview2bitmap(View view) {
        // UNSPECIFIED in both directions lets the view take its natural size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return drawMeasured(view, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** A view drawn into a square bitmap of that size. */
    public static Bitmap textview2bitmap(View view, int size) {
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        return drawMeasured(view, size, size);
    }

    private static Bitmap drawMeasured(View view, int w, int h) {
        // Sizes below 1 become 1, because Bitmap.createBitmap rejects zero. layout() gives an
        // unattached view its bounds before draw.
        w = Math.max(1, w);
        h = Math.max(1, h);
        view.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp;
    }

    public static boolean savePic(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) return false;
        FileOutputStream out = null;
        try {
            File f = new File(path);
            // Missing parent folders are created first. PNG is lossless, so the quality value of
            // 100 is ignored.
            if (f.getParentFile() != null && !f.getParentFile().exists()) f.getParentFile().mkdirs();
            out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Base64.DEFAULT inserts line breaks into the output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /** Re-encodes a bitmap as JPEG at falling quality until it is at most 100 KB. */
    public static Bitmap comp(Bitmap image) {
        if (image == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 per pass and stops at 10, so an image still too large at 10 is
        // returned at that size. The check uses whole kilobytes, so anything under 101 × 1024
        // bytes passes.
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }

    /** Decodes an image file scaled down to at most 800 x 480, then compresses it with comp. */
    public static Bitmap getimage(String srcPath) {
        if (srcPath == null) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the bounds and decodes no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        int w = opts.outWidth;
        int h = opts.outHeight;
        int be = 1;
        // A landscape or square image is sized by width over 480 and a portrait one by height over
        // 800, using integer division: 1920 x 1080 gives 4, and 1080 x 1920 gives 2. BitmapFactory
        // uses a power of two for inSampleSize and rounds other values down.
        if (w >= h && w > 480) {
            be = w / 480;
        } else if (w < h && h > 800) {
            be = h / 800;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = Math.max(1, be);
        return comp(BitmapFactory.decodeFile(srcPath, opts));
    }

    /** Shows the stored warning text (PersonSharePreference warning) in the bar; hides it when empty. */
    public static void warmTip(Activity activity, RelativeLayout layout, TextView textView, boolean needLogin) {
        if (layout == null || textView == null) return;
        String warning = PersonSharePreference.getWarning();
        // With needLogin set, the bar also requires a logged-in user.
        boolean show = StrUtil.isNotEmpty(warning)
                && (!needLogin || PersonSharePreference.isLogInState(activity));
        if (show) {
            textView.setText(warning);
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    // ------------------------------------------------------------------ screens

    /** Opens the customer service page (customer_service_link from Common/getFiexd). */
    public static void skipCustomerWebView(Activity activity) {
        String link = PersonSharePreference.getStringMes(PersonSharePreference.CUSTOMER_SERVICE_LINK);
        // An empty link opens nothing.
        if (StrUtil.isNotEmpty(link)) {
            CommonWebViewActivity.show(activity, "客服", link);
        }
    }

    /** Opens the member web page (vip_member_url) for a member type and expert. */
    public static void skipToWebMemberPage(Activity activity, String type, int proUserId, boolean showClose) {
        skipToWebMemberPage(activity, type, String.valueOf(proUserId), showClose);
    }

    public static void skipToWebMemberPage(Activity activity, String type, String proUserId, boolean showClose) {
        String url = PersonSharePreference.getStringMes(PersonSharePreference.VIP_URL);
        if (!StrUtil.isNotEmpty(url)) return;
        // A stored URL without '?' gets "?type=…&pro_user_id=…", and one already holding '?' gets
        // '&' instead. An empty stored URL returns early.
        url += (StrUtil.isUrlHaveQuestionMark(url) ? "&" : "?") + "type=" + type + "&pro_user_id=" + proUserId;
        CommonWebViewActivity.show(activity, url, showClose);
    }

    /** The member check dialog (Super/checkVerify) for paid content; listener runs when the user pays. */
    public static void clickVipMember(Activity activity, MemberPayParamsModel params,
                                      MemberClickDialog.PayBackListener listener) {
        MemberClickDialog dialog = new MemberClickDialog(activity, params);
        // The listener is set before getMemberInfo starts the check, so it is in place for
        // whatever the check leads to.
        dialog.setPayListener(listener);
        dialog.getMemberInfo();
    }

    /** Opens an intelligence message from the interaction list: its link, or its detail page. */
    public static void intelligenceSkip(Activity activity, CircleIntelligenceMsgBean info, CircleIntelligenceBean bean) {
        if (info == null) return;
        ClutterFunction.jumpToIntellDetail(activity, "", "", info.getId(), false);
    }

    /** Forgets a third-party login that the server refused. */
    public static void deletAuthorize(Activity activity, String platform) {
        // Clears the stored oauth type and both open ids. The platform is used only in the log
        // line.
        PersonSharePreference.saveOauthType("");
        PersonSharePreference.saveOpenId("");
        PersonSharePreference.saveUserOpenId("");
        Logger.i("info", "deletAuthorize " + platform);
    }

    // ------------------------------------------------------------------ analytics events

    private static void event(Context context, String id, Map<String, String> map) {
        // Every event is also written to the info log together with its map.
        Logger.i("info", "event " + id + " " + map);
        MobclickAgent.onEvent(context, id, map);
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        // Keys and values alternate. A trailing key without a value is dropped, and a null value
        // becomes "".
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        // source is put last, so it overrides any "source" key the caller passed.
        m.put("source", AppConfig.outSource == null ? "" : AppConfig.outSource);
        return m;
    }

    public static void homeFragment(Activity activity, String tabName, String page) {
        event(activity, "home_tab", map("tab", tabName, "page", page));
    }

    public static void loginEvent(Activity activity, boolean success, String account) {
        event(activity, "login", map("account", account, "success", String.valueOf(success)));
    }

    public static void signupEvent(Activity activity, String account) {
        event(activity, "signup", map("account", account));
    }

    public static void analysisScore(Context context, String tab, String list, String matchTime, String score,
                                     String league, String matchId, String teams) {
        event(context, "score_click", map("tab", tab, "list", list, "match_time", matchTime, "score", score,
                "league", league, "match_id", matchId, "teams", teams));
    }

    public static void consum(Activity activity, double price, String item, boolean useCoupon, double coupon) {
        // coupon is sent as "0" unless useCoupon is set, whatever amount is passed.
        event(activity, "consume", map("item", item, "price", reserve2f(price),
                "coupon", useCoupon ? reserve2f(coupon) : "0"));
    }

    public static void mofangPay(Activity activity, String matchId, boolean success, double price, boolean useCoupon,
                                 String source, String league, String teams, double coupon) {
        // Amounts are sent as two-decimal text, for example 6 becomes "6.00".
        event(activity, "pay_magic", map("match_id", matchId, "success", String.valueOf(success),
                "price", reserve2f(price), "coupon", useCoupon ? reserve2f(coupon) : "0",
                "from", source, "league", league, "teams", teams));
    }

    public static void boxPay(Activity activity, String boxId, boolean success, double price, boolean useCoupon,
                              String type, String matchId, String league, String teams, double coupon) {
        event(activity, "pay_box", map("box_id", boxId, "success", String.valueOf(success),
                "price", reserve2f(price), "coupon", useCoupon ? reserve2f(coupon) : "0", "type", type,
                "match_id", matchId, "league", league, "teams", teams));
    }

    public static void expertPay(Activity activity, String expertId, boolean success, double price, boolean useCoupon,
                                 String expertName, String remark, String payKind, String blockPriceId,
                                 double coupon, double blockNum) {
        // block_num is a double, so 3 is sent as "3.0".
        event(activity, "pay_expert", map("expert_id", expertId, "success", String.valueOf(success),
                "price", reserve2f(price), "coupon", useCoupon ? reserve2f(coupon) : "0", "expert", expertName,
                "remark", remark, "kind", payKind, "block_price_id", blockPriceId,
                "block_num", String.valueOf(blockNum)));
    }

    public static void intelligencePay(Activity activity, String id, String item, boolean success, double price,
                                       boolean useCoupon, String remark, double coupon) {
        event(activity, "pay_intelligence", map("id", id, "item", item, "success", String.valueOf(success),
                "price", reserve2f(price), "coupon", useCoupon ? reserve2f(coupon) : "0", "remark", remark));
    }
}

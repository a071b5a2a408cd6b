/*
 * Gathers unrelated static helpers for the app's screens. They cover string/list conversion,
 * hiding the soft keyboard, count and currency formatting, system and per-window screen
 * brightness, sizing a ListView to its content, and a popup anchor workaround. The recent-search
 * history is kept in PrefsStore under the key fragmentTag + "keyword_history" as one comma-joined
 * string. saveKeyword, loadKeywords and clearKeywords all share that key, so each fragment tag
 * gets its own history. The remaining helpers check notification permission through reflection,
 * open the app's settings page, restyle TabLayout tabs and choose a call intent action.
 */
package com.elvolio.agent.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommonUtils {

    public static List<String> toList(String[] texts) {
        // A null array gives null, not an empty list; an empty array gives an empty list.
        if (texts == null)
            return null;
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < texts.length; i++) {
            list.add(texts[i]);
        }
        return list;
    }

    /**
     * A null or empty array gives "", and a null element is appended as "null".
     */
    public static String join(String[] texts, String divider) {
        StringBuilder builder = new StringBuilder();

        if (texts == null || texts.length == 0) {
            return builder.toString();
        }
        for (int i = 0; i < texts.length; i++) {
            builder.append(texts[i]).append(divider);
        }
        // The trailing divider is removed, so {"a","b"} with "," gives "a,b".
        builder.setLength(builder.length() - String.valueOf(divider).length());
        return builder.toString();
    }

    public static void hideSoftKeyboard(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        // If the window is set to keep the keyboard hidden, nothing is done; otherwise the
        // keyboard is hidden only when some view holds focus, since its window token is needed.
        if (lp.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            return;
        }

        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 格式化数据，若数量过大在末尾加上k
     */
    public static String formatCount(String data) {
        // Double.valueOf throws for null or non-numeric text. Values below 1000, including
        // negatives, come back as the original string unchanged.
        double num = Double.valueOf(data);
        if (num < 1000) {
            return data;
        }
        double newDate = num / 1000;
        BigDecimal bNewData = BigDecimal.valueOf(newDate);

        // FLOOR keeps one decimal without rounding up. "12345" gives 12.345, which becomes 12.3
        // and then "12.3k", while "1000" gives "1.0k".
        bNewData = bNewData.setScale(1, BigDecimal.ROUND_FLOOR);

        return bNewData.doubleValue() + "k";
    }

    public static String formatCurrency(String number) {
        if (TextUtils.isEmpty(number))
            return "";
        try {

            // Commas, both yen signs and spaces are stripped before parsing. "1,234.5" parses as
            // 1234.5 and is then printed in the China locale's currency style with two decimals.
            BigDecimal data = new BigDecimal(number.replaceAll(",", "").replaceAll("￥", "").replaceAll("¥", "")
                    .replaceAll(" ", ""));
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.CHINA);
            String currencyFormat = currencyInstance.format(data);
            return currencyFormat;
        } catch (Exception e) {
            // Text that still fails to parse is returned exactly as given.
            return number;
        }
    }

    public static boolean isAutoBrightness(ContentResolver aContentResolver) {
        // Defaults to false when the brightness-mode setting is missing, so an unknown mode counts
        // as manual.
        boolean automicBrightness = false;
        try {
            automicBrightness = Settings.System.getInt(aContentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    public static int getBrightness(ContentResolver aContentResolver) {
        // Returns 0 when the system brightness cannot be read.
        int nowBrightnessValue = 0;
        try {
            nowBrightnessValue = android.provider.Settings.System.getInt(aContentResolver,
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    public static void setWindowBrightness(Activity mActivity, int brightness) {
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps the 0 to 255 system scale onto the window's 0 to 1 scale, e.g. 128 becomes about
        // 0.502. The change affects only this activity's window, not the system setting.
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        window.setAttributes(lp);
    }

    public static void disableAutoBrightness(Context aContext) {
        // Settings.System writes need the app to hold permission to change system settings.
        Settings.System.putInt(aContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static void setBrightnessAndNotify(ContentResolver aContentResolver, int brightnessValue) {
        Uri uri = android.provider.Settings.System.getUriFor("screen_brightness");
        android.provider.Settings.System.putInt(aContentResolver, "screen_brightness", brightnessValue);
        // Observers registered on the brightness setting URI are told to re-read the value just
        // written.
        aContentResolver.notifyChange(uri, null);
    }

    /**
     * 固定ListView的高度
     */
    public static void fixListViewHeight(ListView listView) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        // 没有适配器，返回。
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
            // height regardless of the list's width.
            View listItem = adapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 计算所有子项的高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n - 1 dividers between them. Three rows of 40 px with a 2 px divider give
        // 124, and an empty adapter gives 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    //保存数据
    public static void saveKeyword(Context context, String fragmentTag, String news_keyword) {
        List<String> titlesaves = loadKeywords(context, fragmentTag);
        // A keyword already present is neither added again nor moved to the front.
        if (!titlesaves.contains(news_keyword)) {
            // The history holds at most six entries, newest first: with six stored, the last one
            // (index 5) is dropped before the new keyword goes in at index 0.
            if (titlesaves.size() >= 6) {
                titlesaves.remove(5);
            }
            titlesaves.add(0, news_keyword);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < titlesaves.size(); i++) {
                sb.append(titlesaves.get(i)).append(",");
            }
            // Entries are joined with commas, so a keyword that itself contains a comma loads back
            // as several entries.
            PrefsStore.getInstance(context).putString(fragmentTag + "keyword_history", sb.substring(0, sb.length() - 1));
        }
    }

    //读取数据
    public static List<String> loadKeywords(Context context, String fragmentTag) {
        List<String> titlesaves = new ArrayList<>();
        // A missing or empty stored string yields an empty list, never null.
        String titlesave = PrefsStore.getInstance(context).getString(fragmentTag + "keyword_history", null);
        if (!TextUtils.isEmpty(titlesave)) {
            try {
                String[] titles = titlesave.split(",");
                for (int i = 0; i < titles.length; i++) {
                    titlesaves.add(titles[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return titlesaves;
    }

    // URL数据合集包含検証
    public static boolean containsAnyUrlPath(String url, String... Path) {
        // An empty url or a null path array gives false. Each path has the fixed API base prefix
        // removed before the substring test, so a full endpoint URL and its relative path match
        // the same url.
        boolean bool = TextUtils.isEmpty(url);
        if (bool) {
            return false;
        }
        boolean isContains = false;
        if (Path == null) {
            return isContains;
        }
        for (String pathurl : Path) {
            isContains = url.contains(pathurl.replace("https://api.service.example/", ""));
            // The first path found inside url ends the search with true.
            if (isContains) {
                break;
            }
        }
        return isContains;
    }

    //清除数据
    public static void clearKeywords(Context context, String fragmentTag) {
        // Storing null makes loadKeywords return an empty list afterwards.
        PrefsStore.getInstance(context).putString(fragmentTag + "keyword_history", null);
    }

    /**
     * 判断SD卡是否已挂载
     */
    public static boolean isSdCardMounted() {
        //判断sd卡是否存在
        boolean sdcardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 在锚点下方显示popupwindow，API 24 上改用 showAtLocation 计算位置
     *
     * @param popup   the Popup
     * @param view    the parent anchor.
     * @param xoffset the x offset
     * @param yoffset the y offset.
     */
    public static void showPopupCompat(PopupWindow popup, View view, int xoffset, int yoffset) {
        // On API level 24 only, the popup is placed at absolute screen coordinates just below the
        // anchor. An anchor at (10, 200) with height 50 and offsets (0, 5) is shown at (10, 255).
        if (Build.VERSION.SDK_INT == 24) {
            int[] ai = new int[2];
            view.getLocationOnScreen(ai);
            popup.showAtLocation(view, Gravity.NO_GRAVITY, ai[0] + xoffset, ai[1] + view.getHeight()
                    + yoffset);
        } else {
            popup.showAsDropDown(view, xoffset, yoffset);
        }
    }

    public static boolean hasNotificationPermission(Context mContext) {
        boolean havePermission = false;
        AppOpsManager mAppOps = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        String pkg = mContext.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;

        try {
            // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by reflection.
            // OP_POST_NOTIFICATION is read as a static field, so the argument to get is ignored.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod =
                    appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as granted; any other mode gives false.
            havePermission = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection failure, such as a missing method or field, reports the permission as
            // not granted.
            return false;
        }
        return havePermission;
    }

    public static void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI selects this app's own details page.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    /**
     * 通过反射修改TabLayout中所有tab的左右间距
     *
     * @param tabLayout  the TabLayout
     * @param leftDip    the left margin in px
     * @param rightDip   the right margin in px
     */
    public static void setTabPadding(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayout2 = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // Reads TabLayout's private mTabStrip field. If the field is missing, the stack trace
            // is printed and the tabs are left unchanged.
            tabStrip = tabLayout2.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);

            LinearLayout llTab = (LinearLayout) tabStrip.get(tabLayout);

            // COMPLEX_UNIT_PX returns the value unchanged, so leftDip and rightDip are applied as
            // pixels.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, leftDip, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, rightDip, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes every tab take an equal share of the strip, with the
                // given margins on either side.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_CALL needs the CALL_PHONE permission granted at run time; without it the dialer is
     * opened with the number instead.
     */
    public static String callAction(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
    }
}

/*
 * Reads and writes one private preferences file: the first-open flag, the ad and tui_jian
 * switches, and the user fields. saveUser stores those user fields from a login and clearUser
 * removes them. Every write uses apply, so it reaches disk in the background, but later reads in
 * the process already see it.
 */
package com.rallalio.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rallalio.mylibrary.bean.LoginResponse;

/**
 * The app's stored settings and the logged-in user.
 */
public class SPUtils {
    private static final String NAME = "hulusi";
    private static final String FIRST_OPEN = "first_open";
    private static final String UID = "uid";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String USER_NAME = "username";
    private static final String VIP = "is_vip";
    private static final String AD_SHOW = "ad_show";
    private static final String TUI_JIAN_SHOW = "tui_jian_show";

    /**
     * Every accessor opens the same file by name, so all keys share it.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getIsFirstOpen(Context context) {
        // True until setIsFirstOpen stores otherwise, so a fresh install counts as a first open.
        return sp(context).getBoolean(FIRST_OPEN, true);
    }

    public static void setIsFirstOpen(Context context, boolean firstOpen) {
        sp(context).edit().putBoolean(FIRST_OPEN, firstOpen).apply();
    }

    public static void saveUser(Context context, LoginResponse user) {
        sp(context).edit()
                .putInt(UID, user.getUid())
                .putString(ACCESS_TOKEN, user.getAccess_token())
                .putString(USER_NAME, user.getUsername())
                .putInt(VIP, user.getIs_vip())
                .apply();
    }

    /**
     * Only the four user keys are removed; the first-open flag and the switches stay.
     */
    public static void clearUser(Context context) {
        sp(context).edit().remove(UID).remove(ACCESS_TOKEN).remove(USER_NAME).remove(VIP).apply();
    }

    /**
     * Both conditions must hold: uid 7 with an empty token is logged out, and so is a token with
     * uid 0.
     */
    public static boolean isLogin(Context context) {
        return getUid(context) > 0 && !TextUtils.isEmpty(getAccessToken(context));
    }

    public static int getUid(Context context) {
        return sp(context).getInt(UID, 0);
    }

    public static String getAccessToken(Context context) {
        return sp(context).getString(ACCESS_TOKEN, "");
    }

    public static String getUserName(Context context) {
        return sp(context).getString(USER_NAME, "");
    }

    public static boolean isVip(Context context) {
        // Any nonzero stored value counts as VIP, and no stored value reads as 0.
        return sp(context).getInt(VIP, 0) != 0;
    }

    public static void setVip(Context context, int vip) {
        sp(context).edit().putInt(VIP, vip).apply();
    }

    public static boolean isAdShow(Context context) {
        // Defaults to true, so ads show until the switch is turned off.
        return sp(context).getBoolean(AD_SHOW, true);
    }

    public static void setAdShow(Context context, boolean show) {
        sp(context).edit().putBoolean(AD_SHOW, show).apply();
    }

    public static boolean isTuiJianShow(Context context) {
        return sp(context).getBoolean(TUI_JIAN_SHOW, true);
    }

    public static void setTuiJianShow(Context context, boolean show) {
        sp(context).edit().putBoolean(TUI_JIAN_SHOW, show).apply();
    }
}

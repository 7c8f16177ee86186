package com.rallalio.hulusi.util;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtil {
    /**
     * Seconds since the epoch as a date, e.g. 2027-01-31.
     */
    public static String formatTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static void copyTxt(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** A dialog's window wraps its content unless told the width that its layout names. */
    public static void setDialogWidth(Dialog dialog, int dp) {
        dialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                dialog.getContext().getResources().getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

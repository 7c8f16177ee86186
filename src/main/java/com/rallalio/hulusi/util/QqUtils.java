package com.rallalio.hulusi.util;

import android.app.Activity;
import android.content.Intent;

/**
 * QQ login.
 */
public class QqUtils {
    private static QqUtils instance;

    public static synchronized QqUtils getInstance() {
        if (instance == null) {
            instance = new QqUtils();
        }
        return instance;
    }

    public void login(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

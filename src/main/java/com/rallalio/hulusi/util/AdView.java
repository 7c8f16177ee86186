package com.rallalio.hulusi.util;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The dialog ad over a screen.
 */
public class AdView {
    public static void loadDialogAd(Activity activity, ViewGroup rootView) {
    }
}

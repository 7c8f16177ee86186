/*
 * Fetches one dialog ad while the stored ad switch is on and, if the activity is still alive when
 * the answer comes, lays it over the given root view. Tapping the image reports a click, removes
 * the layer and opens the ad's link in H5Activity; the close control only removes it. A show is
 * reported right after the layer is added.
 */
package com.rallalio.hulusi.util;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rallalio.hulusi.H5Activity;
import com.rallalio.hulusi.R;
import com.rallalio.hulusi.bean.AdvertingResponse;
import com.rallalio.hulusi.net.HttpEngine;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;

import java.util.List;

/**
 * The dialog ad over a screen: fetched from the backend while the ad switch is on, shown over the
 * root view with a close control, its show and a tap reported through statistical.
 */
public class AdView {
    /** The statistical types of a show and of a tap. */
    private static final int SHOW = 1;
    private static final int CLICK = 2;

    /**
     * rootView is the container the layer is later added to and removed from.
     */
    public static void loadDialogAd(Activity activity, ViewGroup rootView) {
        if (!SPUtils.isAdShow(activity)) {
            return;
        }
        HttpEngine.getAdverting(new BaseObserver<AdvertingResponse>() {
            @Override
            public void onSuccess(AdvertingResponse ad) {
                // The answer can arrive after the user has left the screen, and a finishing
                // activity gets no layer.
                if (!activity.isFinishing()) {
                    show(activity, rootView, ad);
                }
            }

            // A failed fetch shows nothing and tells the user nothing.
            @Override
            public void onFail(String msg) {
            }
        });
    }

    private static void show(Activity activity, ViewGroup rootView, AdvertingResponse ad) {
        // Inflated without attaching, so it gets rootView's layout params but is added only at the
        // end.
        View layer = LayoutInflater.from(activity).inflate(R.layout.dialog_ad, rootView, false);
        ImageView image = layer.findViewById(R.id.adImage);
        Glide.with(activity).load(ad.getImage_url()).into(image);
        image.setOnClickListener(v -> {
            report(CLICK);
            rootView.removeView(layer);
            H5Activity.startH5Activity(activity, "详情", ad.getLink_url());
        });
        layer.findViewById(R.id.adClose).setOnClickListener(v -> rootView.removeView(layer));
        rootView.addView(layer);
        report(SHOW);
    }

    private static void report(int type) {
        HttpEngine.statistical(type, Build.MODEL, Build.BRAND, Build.VERSION.SDK_INT, Build.VERSION.RELEASE,
                new BaseObserver<List<Object>>() {
                    @Override
                    public void onSuccess(List<Object> objects) {
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }
}

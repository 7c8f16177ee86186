/*
 * Starts QQ sign-in from an activity and turns its result into a backend login. One lazily built
 * instance holds the Tencent client, made on the first login, and a single listener. Both login
 * and onActivityResult use that listener, so the result returned through the activity reaches the
 * same callbacks. A successful backend answer stores the user and posts the LoginResponse, while
 * an error or a cancel only shows a toast.
 */
package com.rallalio.hulusi.util;

import android.app.Activity;
import android.content.Intent;

import com.rallalio.hulusi.net.HttpEngine;
import com.rallalio.mylibrary.MyLibraryApp;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * QQ login: QQ's sign-in answers through the activity's onActivityResult, which hands it here;
 * the openid then logs in at the backend, the user is stored and the login is posted on EventBus.
 */
public class QqUtils {
    private static QqUtils instance;
    private Tencent tencent;

    private final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // optString gives an empty string for a missing key, so a partial answer still reaches
            // the backend call.
            JSONObject json = (JSONObject) response;
            HttpEngine.qqLogin(json.optString("nickname"), json.optString("figureurl_qq_2"), json.optString("openid"),
                    new MyObserver<LoginResponse>() {
                        @Override
                        public void onSuccess(LoginResponse loginResponse) {
                            // The application context is used because this callback may outlive
                            // the activity that started the login.
                            SPUtils.saveUser(MyLibraryApp.getApplication(), loginResponse);
                            EventBus.getDefault().post(loginResponse);
                        }
                    });
        }

        @Override
        public void onError(UiError error) {
            ToastUtils.show(error.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastUtils.show("取消登录");
        }
    };

    public static synchronized QqUtils getInstance() {
        if (instance == null) {
            instance = new QqUtils();
        }
        return instance;
    }

    public void login(Activity activity) {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        }
        tencent.login(activity, "all", loginListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }
}

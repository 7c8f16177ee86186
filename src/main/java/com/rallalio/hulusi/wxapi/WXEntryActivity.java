/*
 * Receives WeChat's callback intent and passes it to the SDK. For a successful auth it trades the
 * code for a user at the backend. The activity sets no content view and finishes once a response
 * is handled.
 */
package com.rallalio.hulusi.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.rallalio.hulusi.net.HttpEngine;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands its auth result here: the code logs in at the backend, the user is stored and the
 * login is posted on EventBus.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // handleIntent dispatches to onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A failed, cancelled or non-auth response closes the activity at once, with no message.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        HttpEngine.getAccessToken(((SendAuth.Resp) resp).code, new BaseObserver<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                SPUtils.saveUser(WXEntryActivity.this, loginResponse);
                EventBus.getDefault().post(loginResponse);
                finish();
            }

            @Override
            public void onFail(String msg) {
                // The backend's message is shown before closing, and the stored user is left
                // unchanged.
                ToastUtils.show(msg);
                finish();
            }
        });
    }
}

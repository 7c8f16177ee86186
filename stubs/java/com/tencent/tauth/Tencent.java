/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which no registry here serves: a plain sign-in
 * stand-in with only the members that QqUtils calls. login opens QQ's sign-in for a result, as the
 * SDK does; the result comes back through the activity's onActivityResult, where
 * onActivityResultData reads the JSON that QQ returned and hands it to the listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** The request code of QQ's sign-in. */
    public static final int REQUEST_LOGIN = 11101;
    /** The action that opens QQ's sign-in, and the extra that carries its JSON answer. */
    public static final String ACTION_LOGIN = "com.tencent.open.agent.login";
    public static final String KEY_RESPONSE = "key_response";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN).putExtra("client_id", appId).putExtra("scope", scope), REQUEST_LOGIN);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(KEY_RESPONSE) == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra(KEY_RESPONSE)));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), data.getStringExtra(KEY_RESPONSE)));
        }
        return true;
    }
}

/*
 * Adds an "authentication" header to each request passing through OkHttp, built from the app id
 * and install channel, plus the stored user id and access token when a login is recorded. The
 * parts are joined with dashes, Base64-encoded and prefixed with "user ".
 */
package com.rallalio.mylibrary.net.intercepter;

import android.text.TextUtils;

import com.rallalio.mylibrary.BuildConfig;
import com.rallalio.mylibrary.MyLibraryApp;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.util.Base64Utils;
import com.rallalio.mylibrary.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private SPUtils spUtils;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        String channelName = WalleChannelReader.getChannel(MyLibraryApp.getApplication());
        // A missing or empty channel falls back to "vivo", so the header always carries a channel
        // segment.
        if (TextUtils.isEmpty(channelName)) {
            channelName = "vivo";
        }
        if (SPUtils.isLogin(MyLibraryApp.getApplication())) {
            String accessToken = SPUtils.getAccessToken(MyLibraryApp.getApplication());
            int uid = SPUtils.getUid(MyLibraryApp.getApplication());
            request = chain.request().newBuilder()
                    .addHeader("authentication", "user " + Base64Utils.encodeToString(BuildConfig.APP_ID + "-" + channelName + "-hulusi-" + uid + "-" + accessToken).trim()).build();
        } else {
            // Logged out with APP_ID 140 and channel vivo, the encoded text is "140-vivo-hulusi";
            // trim applies to the encoded value only, keeping the space after "user".
            request = chain.request().newBuilder()
                    .addHeader("authentication", "user " + Base64Utils.encodeToString(BuildConfig.APP_ID + "-" + channelName + "-hulusi").trim()).build();
        }
        return chain.proceed(request);
    }
}

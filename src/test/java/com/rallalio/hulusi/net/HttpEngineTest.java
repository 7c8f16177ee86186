/*
 * Checks, under Robolectric against the stub backend, that HttpEngine calls send the
 * "authentication" header and pass each observer either the payload or the failure message. Each
 * call gets a Result whose await() waits until a callback has stored something. lastHeader then
 * decodes what the server recorded for that path. The decoded header has three dash-separated
 * parts before loginAs and five after it.
 */
package com.rallalio.hulusi.net;

import static com.rallalio.hulusi.TestSupport.backend;
import static com.rallalio.hulusi.TestSupport.loginAs;
import static com.rallalio.hulusi.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HttpEngineTest {

    /** Collects what an observer was handed: the payload, or "fail: " and the message. */
    static class Result<T> extends BaseObserver<T> {
        /**
         * Holds the value of the latest callback and stays null until one runs, so a success with
         * a null payload would leave await() waiting.
         */
        final AtomicReference<Object> got = new AtomicReference<>();

        @Override
        public void onSuccess(T t) {
            got.set(t);
        }

        @Override
        public void onFail(String msg) {
            got.set("fail: " + msg);
        }

        Object await() {
            waitFor(() -> got.get() != null);
            return got.get();
        }
    }

    /**
     * The server keeps only the latest header per path, so the path must already have been called;
     * substring(5) drops "user " and leaves the Base64 text.
     */
    private static String lastHeader(StubServer server, String path) {
        String header = server.authHeaders.get(path);
        assertTrue(header.startsWith("user "));
        return new String(Base64.decode(header.substring(5), Base64.DEFAULT));
    }

    @Test
    public void callsCarryTheHeaderAndHandOnThePayloadOrTheMessage() {
        StubServer server = backend();
        Result<AgreeMentResponse> agreement = new Result<>();
        HttpEngine.getAgreementInfo(agreement);
        assertEquals(server.getBase() + "/h5/user-agreement.html", ((AgreeMentResponse) agreement.await()).getUser_agreement());
        assertEquals("140-vivo-hulusi", lastHeader(server, "/api/v1/get-agreement"));

        Result<UserInfoResponse> loggedOut = new Result<>();
        HttpEngine.getUserInfo(loggedOut);
        // The expected text is the message the stub's requireUser sends when no user matches the
        // header.
        assertEquals("fail: 请先登录", loggedOut.await());

        LoginResponse user = loginAs("13800000001");

        Result<UserInfoResponse> info = new Result<>();
        HttpEngine.getUserInfo(info);
        // The stub names a new mobile user "用户" plus the number's last four digits, so 13800000001
        // becomes 用户0001.
        assertEquals("用户0001", ((UserInfoResponse) info.await()).getUsername());
        assertEquals("140-vivo-hulusi-" + user.getUid() + "-" + user.getAccess_token(), lastHeader(server, "/api/v1/user-info"));
    }
}

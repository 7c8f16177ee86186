/*
 * Helpers shared by the tests: access to the stub backend, a polling wait that drives the main
 * looper, a MainActivity started past the consent dialog, an SMS login through the app's own
 * HttpEngine, a one-shot RxJava subscribe hook that replaces one screen's answer, and a fake
 * network state. waitFor is how every asynchronous answer is awaited. loginAs relies on it for
 * both the code request and the login request. intercept works only on requests that the app
 * subscribes to as RxJava observables.
 */
package com.rallalio.hulusi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.rallalio.hulusi.bean.PhoneLoginResponse;
import com.rallalio.hulusi.net.HttpEngine;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.stub.StubServer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the stub backend, waiting for its answers, and the app's first screen. */
public final class TestSupport {
    /**
     * Wraps the checked IOException of StubServer.shared() as unchecked, so tests can call this
     * inline and use its result directly.
     */
    public static StubServer backend() {
        try {
            return StubServer.shared();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper, frames included, until done holds, for about ten seconds at most. */
    public static void waitFor(BooleanSupplier done) {
        // Each round advances the main looper 20 ms, frames included, then checks the condition,
        // then sleeps 20 ms of real time so background threads can answer. It gives up after 501
        // checks, or about 10 s of real sleep.
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (i == 500) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** MainActivity against the stub backend, past the first-launch consent. */
    public static MainActivity startMain() {
        backend();
        // Clearing the first-open flag skips the consent dialog.
        SPUtils.setIsFirstOpen(RuntimeEnvironment.getApplication(), false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Logs in by SMS code through the app's HttpEngine and stores the user, as LoginActivity does. */
    public static LoginResponse loginAs(String mobile) {
        // The earlier code is kept so the wait passes only once the stub holds a different one.
        // For example, if an earlier test already requested a code for this number, an unchanged
        // value means the new request has not been answered yet.
        String before = backend().smsCode(mobile);
        HttpEngine.getCode(mobile, new MyObserver<List<Object>>() {
            @Override
            public void onSuccess(List<Object> objects) {
            }
        });
        waitFor(() -> backend().smsCode(mobile) != null && !backend().smsCode(mobile).equals(before));
        AtomicReference<LoginResponse> user = new AtomicReference<>();
        // Logs in with the code the stub stored; the callback fills the reference that the next
        // wait polls.
        HttpEngine.phoneLogin(mobile, backend().smsCode(mobile), new MyObserver<PhoneLoginResponse>() {
            @Override
            public void onSuccess(PhoneLoginResponse response) {
                user.set(response);
            }
        });
        waitFor(() -> user.get() != null);
        SPUtils.saveUser(RuntimeEnvironment.getApplication(), user.get());
        return user.get();
    }

    /**
     * Hands the answer to the n-th request that an observer of the given screen sends to answer,
     * in place of that observer; the requests after it go through as usual.
     */
    public static void intercept(Class<?> screen, int n, BiConsumer<Observer<Object>, Object> answer) {
        // Counts only subscriptions whose observer is an inner class of the given screen. With n
        // of 2, the screen's first request passes through and its second is answered by the
        // handler. The hook removes itself once it matches, so every later subscription is left
        // alone.
        AtomicInteger sent = new AtomicInteger();
        RxJavaPlugins.setOnObservableSubscribe((source, observer) -> {
            if (observer.getClass().getEnclosingClass() != screen || sent.incrementAndGet() != n) {
                return observer;
            }
            RxJavaPlugins.setOnObservableSubscribe(null);
            // The wrapper forwards onSubscribe and onError, hands each onNext to the handler
            // instead of the observer, and drops onComplete. The screen's observer therefore sees
            // only what the handler delivers, for example an onError.
            return new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                    observer.onSubscribe(d);
                }

                @Override
                public void onNext(Object response) {
                    answer.accept(observer, response);
                }

                @Override
                public void onError(Throwable e) {
                    observer.onError(e);
                }

                @Override
                public void onComplete() {
                }
            };
        });
    }

    /**
     * The type is used only when connected; passing false clears the active network, so the app
     * sees no connection.
     */
    public static void setNetwork(int type, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}

package com.rallalio.mylibrary.net.observer;

import com.rallalio.mylibrary.util.ToastUtils;

/**
 * A BaseObserver whose failure message is shown to the user.
 */
public abstract class MyObserver<T> extends BaseObserver<T> {
    @Override
    public void onFail(String msg) {
        ToastUtils.show(msg);
    }
}

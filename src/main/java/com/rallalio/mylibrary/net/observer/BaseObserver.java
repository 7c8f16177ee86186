package com.rallalio.mylibrary.net.observer;

import com.rallalio.mylibrary.net.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the envelope: the payload of a successful answer goes to onSuccess; an error code, a
 * missing payload or a failed request goes to onFail with its message.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    public abstract void onSuccess(T t);

    public abstract void onFail(String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == BaseResponse.SUCCESS && response.getData() != null) {
            onSuccess(response.getData());
        } else {
            onFail(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage() == null ? "网络请求失败" : e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}

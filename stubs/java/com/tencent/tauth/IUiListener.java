/* Stand-in for the QQ open SDK's listener (see Tencent). */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

package com.rallalio.hulusi.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The consent dialog of the first launch.
 */
public class UserAgreementDialog extends DialogFragment {
    private final CharSequence content;
    private final OnClickListener listener;

    public interface OnClickListener {
        void cancelClick();

        void sureClick();
    }

    public UserAgreementDialog(CharSequence content, OnClickListener listener) {
        this.content = content;
        this.listener = listener;
    }
}

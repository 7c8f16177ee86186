/*
 * A consent dialog built from the text and listener passed to its constructor; the title and both
 * button labels are fixed. Each button first dismisses the dialog and then calls its listener
 * method.
 */
package com.rallalio.hulusi.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rallalio.hulusi.databinding.DialogUserAgreementBinding;
import com.rallalio.hulusi.util.AppUtil;

/**
 * The consent dialog of the first launch: the given text with its links, then decline or agree.
 * It closes only through those two.
 */
public class UserAgreementDialog extends DialogFragment {
    private final CharSequence content;
    /**
     * Called once per tap, after the dismiss; the click handlers call it directly, so it must not
     * be null.
     */
    private final OnClickListener listener;

    public interface OnClickListener {
        void cancelClick();

        void sureClick();
    }

    public UserAgreementDialog(CharSequence content, OnClickListener listener) {
        this.content = content;
        this.listener = listener;
        // Back presses and outside taps are ignored, leaving the two buttons as the only exits.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogUserAgreementBinding binding = DialogUserAgreementBinding.inflate(inflater, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.tvTitle.setText("用户协议与隐私政策");
        binding.tvContent.setText(content);
        // Needed so that links in the text, such as clickable spans, react to taps.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvCancel.setText("不同意");
        binding.tvSure.setText("同意");
        binding.tvCancel.setOnClickListener(v -> {
            // dismissAllowingStateLoss also works after the activity has saved its state, where a
            // plain dismiss would throw.
            dismissAllowingStateLoss();
            listener.cancelClick();
        });
        binding.tvSure.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            listener.sureClick();
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is applied after super.onStart has shown the window.
        AppUtil.setDialogWidth(getDialog(), 300);
    }
}

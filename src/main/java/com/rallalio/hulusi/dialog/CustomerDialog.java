/*
 * A confirm dialog whose text, button labels and listener come from plain setters. These must be
 * called before the view is created, because onCreateView reads them there. The buttons only call
 * the listener and do not dismiss the dialog, so dismissing is left to the listener.
 */
package com.rallalio.hulusi.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rallalio.hulusi.databinding.DialogCustomerBinding;
import com.rallalio.hulusi.util.AppUtil;

/**
 * A question with a cancel and a confirm button; the listener decides what each does.
 */
public class CustomerDialog extends DialogFragment {
    private String content;
    private String cancelName;
    private String sureName;
    /**
     * Must be set before either button is tapped, since the click handlers call it directly.
     */
    private DialogClickListener dialogClickListener;

    public interface DialogClickListener {
        void cancelClick();

        void sureClick();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public void setSureName(String sureName) {
        this.sureName = sureName;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogCustomerBinding binding = DialogCustomerBinding.inflate(inflater, container, false);
        // The window's own background is made transparent, so the default window frame does not
        // show around the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.tvContent.setText(content);
        binding.cancelButton.setText(cancelName);
        binding.sureButton.setText(sureName);
        binding.cancelButton.setOnClickListener(v -> dialogClickListener.cancelClick());
        binding.sureButton.setOnClickListener(v -> dialogClickListener.sureClick());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is set in onStart, once super.onStart has shown the dialog's window.
        AppUtil.setDialogWidth(getDialog(), 300);
    }
}

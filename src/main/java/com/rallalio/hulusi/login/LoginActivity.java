/*
 * Phone login screen. The code button sends the trimmed phone number to request a code. The login
 * button checks phone, code and the agreement tick in that order and stops at the first gap with a
 * toast; otherwise it logs in, stores the response as the user and closes.
 */
package com.rallalio.hulusi.login;

import android.text.TextUtils;

import com.rallalio.hulusi.bean.PhoneLoginResponse;
import com.rallalio.hulusi.databinding.FragmentPhoneLoginBinding;
import com.rallalio.hulusi.net.HttpEngine;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;

import java.util.List;

/**
 * Phone login: an SMS code, then the login, which needs the agreement ticked. Success stores the
 * user and returns.
 */
public class LoginActivity extends BaseActivity<FragmentPhoneLoginBinding> {
    @Override
    protected void initData() {
        // The agreement tick is kept as the view's selected state and flipped on each tap; login
        // reads the same state.
        binding.agreeCheck.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        binding.getCodeTv.setOnClickListener(v -> getCode());
        binding.loginTv.setOnClickListener(v -> login());
    }

    private void getCode() {
        // The number is trimmed first, so one made only of spaces counts as empty.
        String phone = binding.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        HttpEngine.getCode(phone, new MyObserver<List<Object>>() {
            @Override
            public void onSuccess(List<Object> objects) {
                ToastUtils.show("验证码已发送");
            }
        });
    }

    private void login() {
        String phone = binding.phoneEdit.getText().toString().trim();
        String code = binding.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        if (!binding.agreeCheck.isSelected()) {
            ToastUtils.show("请先阅读并同意用户协议");
            return;
        }
        HttpEngine.phoneLogin(phone, code, new MyObserver<PhoneLoginResponse>() {
            @Override
            public void onSuccess(PhoneLoginResponse response) {
                // The response is a LoginResponse, so it goes through the same user store before
                // the screen closes.
                SPUtils.saveUser(LoginActivity.this, response);
                ToastUtils.show("登陆成功");
                finish();
            }
        });
    }
}

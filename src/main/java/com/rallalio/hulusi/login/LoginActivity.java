package com.rallalio.hulusi.login;

import com.rallalio.hulusi.databinding.FragmentPhoneLoginBinding;
import com.rallalio.mylibrary.base.BaseActivity;

/**
 * Phone number and SMS code login.
 */
public class LoginActivity extends BaseActivity<FragmentPhoneLoginBinding> {
    @Override
    protected void initData() {
    }
}

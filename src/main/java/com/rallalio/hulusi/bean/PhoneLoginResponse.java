package com.rallalio.hulusi.bean;

import com.rallalio.mylibrary.bean.LoginResponse;

/**
 * The user that the phone login returns, stored like any other login.
 */
public class PhoneLoginResponse extends LoginResponse {
}

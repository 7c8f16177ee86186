package com.rallalio.mylibrary.bean;

/**
 * The user that a login returns; SPUtils.saveUser stores it.
 */
public class LoginResponse {
    private int uid;
    private String access_token;
    private String username;
    private int is_vip;

    public int getUid() {
        return uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getUsername() {
        return username;
    }

    public int getIs_vip() {
        return is_vip;
    }
}

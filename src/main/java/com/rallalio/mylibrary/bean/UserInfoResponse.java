/*
 * A user's profile: name, avatar, VIP flag and due time. The due time comes both as epoch seconds,
 * which AppUtil.formatTime can turn into a date, and as ready text.
 */
package com.rallalio.mylibrary.bean;

public class UserInfoResponse {
    private String username;
    private String avatar;
    private int is_vip;
    /** Seconds since the epoch. */
    private long vip_due_time;
    private String vip_due_time_text;
    private String customer_service;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getVip_due_time() {
        return vip_due_time;
    }

    public String getVip_due_time_text() {
        return vip_due_time_text;
    }

    public String getCustomer_service() {
        return customer_service;
    }
}

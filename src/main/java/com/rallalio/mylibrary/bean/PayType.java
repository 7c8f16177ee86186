package com.rallalio.mylibrary.bean;

/**
 * A pay way ("wechat", "alipay") and whether it is switched on (status 1).
 */
public class PayType {
    private String pay_type;
    private int status;

    public String getPay_type() {
        return pay_type;
    }

    public int getStatus() {
        return status;
    }
}

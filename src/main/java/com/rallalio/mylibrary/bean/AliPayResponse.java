package com.rallalio.mylibrary.bean;

/**
 * The signed order that the Alipay SDK pays.
 */
public class AliPayResponse {
    private String order_info;

    public String getOrder_info() {
        return order_info;
    }
}

/*
 * Read-only order fields, with one getter each, in the shape that WeChat's payment request takes.
 */
package com.rallalio.mylibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The order that WeChat's PayReq carries.
 */
public class WeChartPayResponse {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field takes another name and the annotation maps it back
     * to the package key.
     */
    @SerializedName("package")
    private String package_value;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage_value() {
        return package_value;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

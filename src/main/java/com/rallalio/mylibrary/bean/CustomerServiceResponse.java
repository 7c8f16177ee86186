/*
 * Holds a single info string, read only.
 */
package com.rallalio.mylibrary.bean;

public class CustomerServiceResponse {
    private String info;

    public String getInfo() {
        return info;
    }
}

/*
 * The list of plans, where each entry gives a name, an amount as a string and a vip value.
 */
package com.rallalio.mylibrary.bean;

import java.util.List;

/**
 * The VIP plans on sale.
 */
public class PayConfigResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One plan; it has no setters, so each field is read only.
     */
    public static class ListBean {
        private String name;
        private String amount;
        private int vip;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public int getVip() {
            return vip;
        }
    }
}

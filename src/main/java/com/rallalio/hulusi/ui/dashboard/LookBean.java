/*
 * Holds one page of a paged course list: its page numbers and the course entries, each with an id,
 * a name and a thumbnail URL.
 */
package com.rallalio.hulusi.ui.dashboard;

import java.util.List;

/**
 * One page of courses.
 */
public class LookBean {
    /**
     * Paging numbers as received; nothing in this class checks or changes them.
     */
    private int current_page;
    private int last_page;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String thumb_url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb_url() {
            return thumb_url;
        }
    }
}

/*
 * Holds one page of videos under info, with its paging numbers and items. Each item adds a playing
 * flag to the received title, URL and thumbnail, and CourseAdapter reads that flag to mark the
 * current video.
 */
package com.rallalio.hulusi.ui.home;

import java.util.List;

/**
 * One page of videos: info holds the paging and the items.
 */
public class HomeBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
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

        /**
         * One video; only the playing flag can change after it is built.
         */
        public static class DataBean {
            private String title;
            private String url;
            private String thumb_url;
            /** Set on the screen only: the item that the player is playing. */
            private boolean playing;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            public boolean isPlaying() {
                return playing;
            }

            /**
             * The only setter here; playing stays false until a caller sets it.
             */
            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }
    }
}

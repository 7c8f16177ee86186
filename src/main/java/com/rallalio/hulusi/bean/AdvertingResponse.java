package com.rallalio.hulusi.bean;

/**
 * The dialog ad: its image and the page that a tap opens.
 */
public class AdvertingResponse {
    private String image_url;
    private String link_url;

    public String getImage_url() {
        return image_url;
    }

    public String getLink_url() {
        return link_url;
    }
}

/*
 * Holds the privacy policy and user agreement; the fields have no setters, so they are read only.
 */
package com.rallalio.mylibrary.bean;

public class AgreeMentResponse {
    private String privacy_policy;
    private String user_agreement;

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getUser_agreement() {
        return user_agreement;
    }
}

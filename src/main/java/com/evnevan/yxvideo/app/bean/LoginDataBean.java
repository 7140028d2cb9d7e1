/*
 * Carries the access token and phone number from a login result; both fields start null and change
 * only through the setters.
 */
package com.evnevan.yxvideo.app.bean;

public class LoginDataBean {

    private String accessToken;
    private String phone;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

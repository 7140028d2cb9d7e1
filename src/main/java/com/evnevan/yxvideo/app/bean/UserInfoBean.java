/*
 * Mutable holder for a user's profile: name, phone, head image, a teen-mode value and three
 * counters. All of these are kept as Strings.
 */
package com.evnevan.yxvideo.app.bean;

public class UserInfoBean {

    private String name;
    private String phone;
    private String headImage;
    /**
     * Kept as a String rather than a boolean, and its values are not checked here.
     */
    private String teenMode;
    /**
     * browseNum, collectNum and likeNum are Strings, so arithmetic needs parsing and a null check
     * first; for example "" would fail Integer.parseInt.
     */
    private String browseNum;
    private String collectNum;
    private String likeNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getTeenMode() {
        return teenMode;
    }

    public void setTeenMode(String teenMode) {
        this.teenMode = teenMode;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }
}

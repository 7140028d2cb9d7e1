/*
 * Mutable holder for one tab record: audit user and date fields, a sort value, state and delete
 * flags, an id and a name, plus a check flag. Every field except check is a String, so ordering
 * and flags compare as text, and no field is validated or converted here.
 */
package com.evnevan.yxvideo.app.bean;

/**
 * 标签
 */
public class HomeTabBean {

    private String createUserId;
    private String updateDate;
    private String code;
    private String updateUserId;
    private String updateUserName;
    private String remark;
    private String createUserName;
    /**
     * Kept as text, so a plain String comparison puts "10" before "9"; numeric ordering needs
     * parsing first.
     */
    private String sort;
    private String isTop;
    private String name;
    private String id;
    private String state;
    private String isDel;
    private String createDate;
    /**
     * Primitive boolean defaulting to false, while every other field defaults to null.
     */
    private boolean check;

    /**
     * Leaves all Strings null and check false; fields are then filled through the setters.
     */
    public HomeTabBean() {
    }

    /**
     * Assigns each of the fifteen parameters to the field of the same name. Fourteen of them are
     * Strings in a row, so two swapped arguments still compile but store values in the wrong
     * fields.
     */
    public HomeTabBean(String createUserId, String updateDate, String code, String updateUserId, String updateUserName,
                       String remark, String createUserName, String sort, String isTop, String name,
                       String id, String state, String isDel, String createDate, boolean check) {
        this.createUserId = createUserId;
        this.updateDate = updateDate;
        this.code = code;
        this.updateUserId = updateUserId;
        this.updateUserName = updateUserName;
        this.remark = remark;
        this.createUserName = createUserName;
        this.sort = sort;
        this.isTop = isTop;
        this.name = name;
        this.id = id;
        this.state = state;
        this.isDel = isDel;
        this.createDate = createDate;
        this.check = check;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

package com.evnevan.yxvideo.app.bean;

/**
 * 选集标签：a 为文字，c 为是否选中
 */
public class Item3B {

    private String a;
    private boolean c;

    public Item3B(String a) {
        this.a = a;
    }

    public String getA() {
        return a;
    }

    public boolean isC() {
        return c;
    }

    public void setC(boolean c) {
        this.c = c;
    }
}

/*
 * Holds one episode label's text, fixed at construction, with a mutable selected flag that starts
 * false.
 */
package com.evnevan.yxvideo.app.bean;

/**
 * 选集标签：text 为文字，selected 为是否选中
 */
public class EpisodeLabel {

    private String text;
    private boolean selected;

    public EpisodeLabel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Holds a list of collection entries, each a plain mutable holder of display fields with a
 * selected flag. There are no checks or derived values, so parsing and null handling fall to the
 * code that reads them.
 */
package com.evnevan.yxvideo.app.bean;

import java.util.List;

/**
 * 播放历史 / 追剧 / 点赞 列表
 */
public class FollowBean {

    /**
     * Stays null until setList runs; no empty list is created by default, so readers must check
     * for null.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be built without a FollowBean instance.
     */
    public static class ListDTO {

        private String collectionId;
        private String title;
        private String cover;
        /**
         * A primitive long, so it reads 0 when never set, while the String count fields read null.
         */
        private long viewNum;
        /**
         * Counts and the last episode sort are Strings, so numeric use must parse them, for
         * example "12" to 12, and handle null.
         */
        private String episodesQuantity;
        private String totalEpisodesQuantity;
        private String lastBrowseEpisodeSort;
        // 本地选中状态（删除页）
        private boolean selected;

        public String getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public long getViewNum() {
            return viewNum;
        }

        public void setViewNum(long viewNum) {
            this.viewNum = viewNum;
        }

        public String getEpisodesQuantity() {
            return episodesQuantity;
        }

        public void setEpisodesQuantity(String episodesQuantity) {
            this.episodesQuantity = episodesQuantity;
        }

        public String getTotalEpisodesQuantity() {
            return totalEpisodesQuantity;
        }

        public void setTotalEpisodesQuantity(String totalEpisodesQuantity) {
            this.totalEpisodesQuantity = totalEpisodesQuantity;
        }

        public String getLastBrowseEpisodeSort() {
            return lastBrowseEpisodeSort;
        }

        public void setLastBrowseEpisodeSort(String lastBrowseEpisodeSort) {
            this.lastBrowseEpisodeSort = lastBrowseEpisodeSort;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

/*
 * Models one collection with its descriptive fields and three nested parts: an episode list, a tag
 * list and a wrapper around recommended entries. Each type is a plain mutable holder with no
 * checks or derived values, so nulls, empty lists and number formats are handled by the callers.
 * Id and count types differ between the outer class and the nested ones, so data passed between
 * them must be converted.
 */
package com.evnevan.yxvideo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 合集详情（含剧集、标签、推荐）
 */
public class VideoCollection {

    private String id;
    private String title;
    private String cover;
    private String description;
    /**
     * A single String kept alongside tagList; nothing here keeps the two in step.
     */
    private String tags;
    private String actor;
    private String director;
    private String registration;
    private String episodesQuantity;
    private String totalEpisodesQuantity;
    /**
     * A boxed Long, so it is null when absent, and unboxing a null into a long throws
     * NullPointerException.
     */
    private Long viewNum;
    /**
     * isCompleted and isCollect are flags held as Strings, so they are compared as text.
     */
    private String isCompleted;
    private String isCollect;
    /**
     * A String, while EpisodeListDTO.sort is an int, so finding the last watched episode needs
     * parsing, for example "3" to 3, and then a match on sort.
     */
    private String lastBrowseEpisodeSort;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it show
     * up here.
     */
    private List<EpisodeListDTO> episodeList;
    private List<TagListDTO> tagList;
    /**
     * An object that wraps a list rather than a list, so reaching the entries takes
     * getRecommendList().getList(), with a null check at each step.
     */
    private RecommendListDTO recommendList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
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

    public Long getViewNum() {
        return viewNum;
    }

    public void setViewNum(Long viewNum) {
        this.viewNum = viewNum;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getLastBrowseEpisodeSort() {
        return lastBrowseEpisodeSort;
    }

    public void setLastBrowseEpisodeSort(String lastBrowseEpisodeSort) {
        this.lastBrowseEpisodeSort = lastBrowseEpisodeSort;
    }

    public List<EpisodeListDTO> getEpisodeList() {
        return episodeList;
    }

    public void setEpisodeList(List<EpisodeListDTO> episodeList) {
        this.episodeList = episodeList;
    }

    public List<TagListDTO> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListDTO> tagList) {
        this.tagList = tagList;
    }

    public RecommendListDTO getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(RecommendListDTO recommendList) {
        this.recommendList = recommendList;
    }

    /**
     * Serializable, and every field has a serializable type (Long, int, String, long), so one
     * episode can be serialized apart from the collection; any new field must be serializable as
     * well.
     */
    public static class EpisodeListDTO implements Serializable {

        /**
         * A boxed Long here, while the collection and recommendation ids are Strings, so comparing
         * ids across them needs conversion.
         */
        private Long id;
        /**
         * A primitive int, so it reads 0 when unset.
         */
        private int sort;
        private String cover;
        private String video;
        /**
         * likeNum is a primitive long and isLike an int code rather than a boolean; both read 0
         * when absent.
         */
        private long likeNum;
        private int isLike;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public long getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(long likeNum) {
            this.likeNum = likeNum;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }

    public static class TagListDTO {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A null list and an empty list are separate states, and readers must handle both.
     */
    public static class RecommendListDTO {

        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * A separate type from the outer class, though it shares field names with it, so values
         * are copied field by field to move between them.
         */
        public static class ListDTO {

            private String id;
            private String title;
            private String description;
            private String tags;
            private String cover;
            /**
             * A primitive long, unlike the boxed viewNum of the outer class, so an absent count
             * reads 0 instead of null.
             */
            private long viewNum;
            private String lastBrowseEpisodeSort;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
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

            public String getLastBrowseEpisodeSort() {
                return lastBrowseEpisodeSort;
            }

            public void setLastBrowseEpisodeSort(String lastBrowseEpisodeSort) {
                this.lastBrowseEpisodeSort = lastBrowseEpisodeSort;
            }
        }
    }
}

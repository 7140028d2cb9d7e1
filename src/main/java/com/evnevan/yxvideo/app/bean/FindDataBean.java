/*
 * Holds one page of list results parsed by fastjson: paging counters plus a list of ListDataBean
 * entries, each carrying text, counters and flags for one item. Every field is bound by an
 * explicit @JSONField name equal to the field name, except pos. Getters and setters only store and
 * return values, with no validation or derived data.
 */
package com.evnevan.yxvideo.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class FindDataBean {

    /**
     * Paging fields are primitive ints, so a response missing any of them reads as 0; nothing here
     * derives totalPage from total and pageSize.
     */
    @JSONField(name = "pageNum")
    private int pageNum;
    @JSONField(name = "pageSize")
    private int pageSize;
    @JSONField(name = "total")
    private int total;
    @JSONField(name = "totalPage")
    private int totalPage;
    /**
     * Stays null when the response has no list key, so callers iterating it must check first.
     */
    @JSONField(name = "list")
    private List<ListDataBean> list;

    /**
     * Returns the page number as sent; the class does not check it against totalPage.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Holds the page count exactly as the response gives it.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListDataBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getList.
     */
    public void setList(List<ListDataBean> list) {
        this.list = list;
    }

    /**
     * Static nested so fastjson can construct it without an enclosing FindDataBean instance; one
     * instance per element of list.
     */
    public static class ListDataBean {

        /**
         * Identifiers and user names are Strings, so ids compare as text, not numbers.
         */
        @JSONField(name = "createUserId")
        private String createUserId;
        @JSONField(name = "updateDate")
        private String updateDate;
        /**
         * adjustShareNum is a boxed Long, so an absent key leaves null and unboxing it would
         * throw, while adjustViewNum, adjustCollectNum and adjustLikeNum are Strings and need
         * parsing before arithmetic.
         */
        @JSONField(name = "adjustShareNum")
        private Long adjustShareNum;
        @JSONField(name = "chargeType")
        private String chargeType;
        @JSONField(name = "description")
        private String description;
        /**
         * The raw counters collectNum, shareNum, likeNum and viewNum are Long and null when
         * absent; check before using them as numbers.
         */
        @JSONField(name = "collectNum")
        private Long collectNum;
        @JSONField(name = "remark")
        private String remark;
        @JSONField(name = "createUserName")
        private String createUserName;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "adjustViewNum")
        private String adjustViewNum;
        @JSONField(name = "adjustCollectNum")
        private String adjustCollectNum;
        @JSONField(name = "adjustLikeNum")
        private String adjustLikeNum;
        @JSONField(name = "shareNum")
        private Long shareNum;
        @JSONField(name = "likeNum")
        private Long likeNum;
        @JSONField(name = "cover")
        private String cover;
        /**
         * recommendList, tagList and episodeList are declared String, so this class holds them as
         * text and does not split them into items.
         */
        @JSONField(name = "recommendList")
        private String recommendList;
        @JSONField(name = "subTitle")
        private String subTitle;
        /**
         * A String id, so equality checks need equals rather than ==.
         */
        @JSONField(name = "id")
        private String id;
        /**
         * The three lastBrowseEpisode fields are Strings that stay null when the response leaves
         * them out.
         */
        @JSONField(name = "lastBrowseEpisodeVideo")
        private String lastBrowseEpisodeVideo;
        /**
         * isCompleted, isNew and isTop are ints, so a missing key and an explicit 0 look the same;
         * the flags isCollect, isShow, isDel and isHot are Strings and stay null instead.
         */
        @JSONField(name = "isCompleted")
        private int isCompleted;


        /**
         * createDate and updateDate are text, while releaseDate is a Long, so the two kinds need
         * different handling when shown or compared.
         */
        @JSONField(name = "createDate")
        private String createDate;
        @JSONField(name = "releaseDate")
        private Long releaseDate;
        @JSONField(name = "updateUserId")
        private String updateUserId;
        /**
         * chargePrice, chargeType and chargeEpisodes are all Strings; any numeric use needs
         * parsing and a null check.
         */
        @JSONField(name = "chargePrice")
        private String chargePrice;
        @JSONField(name = "updateUserName")
        private String updateUserName;
        @JSONField(name = "isCollect")
        private String isCollect;

        /**
         * sort is a String, so ordering by it is lexical: "10" sorts before "9" unless it is
         * parsed first.
         */
        @JSONField(name = "sort")
        private String sort;
        @JSONField(name = "isNew")
        private int isNew;
        @JSONField(name = "isShow")
        private String isShow;

        /**
         * Accessors are interleaved with field declarations; the order has no effect on fastjson
         * binding, which goes by the annotation names.
         */
        public String getLastBrowseEpisodeSort() {
            return lastBrowseEpisodeSort;
        }

        public void setLastBrowseEpisodeSort(String lastBrowseEpisodeSort) {
            this.lastBrowseEpisodeSort = lastBrowseEpisodeSort;
        }

        @JSONField(name = "lastBrowseEpisodeSort")
        private String lastBrowseEpisodeSort;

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

        /**
         * Returns the boxed value, which may be null.
         */
        public Long getAdjustShareNum() {
            return adjustShareNum;
        }

        public void setAdjustShareNum(Long adjustShareNum) {
            this.adjustShareNum = adjustShareNum;
        }

        public String getChargeType() {
            return chargeType;
        }

        public void setChargeType(String chargeType) {
            this.chargeType = chargeType;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Long getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(Long collectNum) {
            this.collectNum = collectNum;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdjustViewNum() {
            return adjustViewNum;
        }

        public void setAdjustViewNum(String adjustViewNum) {
            this.adjustViewNum = adjustViewNum;
        }

        public String getAdjustCollectNum() {
            return adjustCollectNum;
        }

        public void setAdjustCollectNum(String adjustCollectNum) {
            this.adjustCollectNum = adjustCollectNum;
        }

        public String getAdjustLikeNum() {
            return adjustLikeNum;
        }

        public void setAdjustLikeNum(String adjustLikeNum) {
            this.adjustLikeNum = adjustLikeNum;
        }

        public Long getShareNum() {
            return shareNum;
        }

        public void setShareNum(Long shareNum) {
            this.shareNum = shareNum;
        }

        /**
         * Returns null when likeNum was absent, not 0.
         */
        public Long getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(Long likeNum) {
            this.likeNum = likeNum;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(String recommendList) {
            this.recommendList = recommendList;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLastBrowseEpisodeVideo() {
            return lastBrowseEpisodeVideo;
        }

        public void setLastBrowseEpisodeVideo(String lastBrowseEpisodeVideo) {
            this.lastBrowseEpisodeVideo = lastBrowseEpisodeVideo;
        }

        /**
         * Returns 0 both for an explicit 0 and for a missing key.
         */
        public int getIsCompleted() {
            return isCompleted;
        }

        public void setIsCompleted(int isCompleted) {
            this.isCompleted = isCompleted;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Returns the Long as received; no unit is applied here.
         */
        public Long getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(Long releaseDate) {
            this.releaseDate = releaseDate;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        /**
         * Declared after its accessors; like the rest it maps to a key of the same name.
         */
        @JSONField(name = "author")
        private String author;

        public String getDirector() {
            return director;
        }

        public void setDirector(String director) {
            this.director = director;
        }

        @JSONField(name = "director")
        private String director;

        public String getChargePrice() {
            return chargePrice;
        }

        public void setChargePrice(String chargePrice) {
            this.chargePrice = chargePrice;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        /**
         * Returns the String flag as received, or null; the class does not convert it to a
         * boolean.
         */
        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * Int flag, 0 when the key is absent.
         */
        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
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

        public String getTagList() {
            return tagList;
        }

        public void setTagList(String tagList) {
            this.tagList = tagList;
        }

        public Long getViewNum() {
            return viewNum;
        }

        public void setViewNum(Long viewNum) {
            this.viewNum = viewNum;
        }

        /**
         * episodesQuantity and totalEpisodesQuantity are separate Long fields read from the
         * response; nothing here relates one to the other.
         */
        public Long getEpisodesQuantity() {
            return episodesQuantity;
        }

        public void setEpisodesQuantity(Long episodesQuantity) {
            this.episodesQuantity = episodesQuantity;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public String getProducer() {
            return producer;
        }

        public void setProducer(String producer) {
            this.producer = producer;
        }

        public String getEpisodeList() {
            return episodeList;
        }

        public void setEpisodeList(String episodeList) {
            this.episodeList = episodeList;
        }

        public String getRegistration() {
            return registration;
        }

        public void setRegistration(String registration) {
            this.registration = registration;
        }

        public String getLastBrowseEpisodeId() {
            return lastBrowseEpisodeId;
        }

        public void setLastBrowseEpisodeId(String lastBrowseEpisodeId) {
            this.lastBrowseEpisodeId = lastBrowseEpisodeId;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        /**
         * May be null, and is stored independently of episodesQuantity.
         */
        public Long getTotalEpisodesQuantity() {
            return totalEpisodesQuantity;
        }

        public void setTotalEpisodesQuantity(Long totalEpisodesQuantity) {
            this.totalEpisodesQuantity = totalEpisodesQuantity;
        }

        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        /**
         * Returns the raw text; no splitting or parsing happens here.
         */
        public String getChargeEpisodes() {
            return chargeEpisodes;
        }

        public void setChargeEpisodes(String chargeEpisodes) {
            this.chargeEpisodes = chargeEpisodes;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        /**
         * tags and tagList are separate String fields mapped to distinct keys.
         */
        @JSONField(name = "tags")
        private String tags;
        @JSONField(name = "actor")
        private String actor;
        @JSONField(name = "tagList")
        private String tagList;
        @JSONField(name = "viewNum")
        private Long viewNum;
        @JSONField(name = "episodesQuantity")
        private Long episodesQuantity;
        @JSONField(name = "isTop")
        private int isTop;
        @JSONField(name = "producer")
        private String producer;


        @JSONField(name = "episodeList")
        private String episodeList;
        @JSONField(name = "registration")
        private String registration;
        @JSONField(name = "lastBrowseEpisodeId")
        private String lastBrowseEpisodeId;
        @JSONField(name = "isDel")
        private String isDel;

        @JSONField(name = "totalEpisodesQuantity")
        private Long totalEpisodesQuantity;

        @JSONField(name = "isHot")
        private String isHot;

        private int pos;
        @JSONField(name = "chargeEpisodes")
        private String chargeEpisodes;


    }
}

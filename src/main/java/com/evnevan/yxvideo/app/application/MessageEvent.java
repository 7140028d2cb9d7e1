/*
 * Carries one EventBus message: an integer id from the constants below plus either a text or an
 * object payload. MainActivity handles ids 2, 3 and 10001 and posts 10002 with a list of
 * HomeTabBean.
 */
package com.evnevan.yxvideo.app.application;

/**
 * EventBus事件
 */
public class MessageEvent {
    public static final int 更新国家 = 1; // 用于更新国家
    public static final int 关闭MainActivity = 2; // 关闭MainActivity
    public static final int 回到剧场 = 3; // 回到剧场
    public static final int 更新我的 = 4; // 更新个人中心
    public static final int 更新我的Title = 5; // 更新个人中心Title
    public static final int 刷新我的追剧 = 6; // 刷新我的追剧
    public static final int 刷新播放历史 = 7; // 刷新播放历史
    public static final int 刷新我的点赞 = 8; // 刷新我的点赞
    public static final int 播放视频 = 9; // 播放视频
    public static final int 播放结束 = 10; // 播放结束
    public static final int 播放指定视频 = 11; // 播放指定视频
    public static final int 关闭VideoActivity = 12; // 关闭VideoActivity
    public static final int 刷新是否全屏 = 13; // 刷新是否全屏
    public static final int 首页显示底部筛选 = 10001; // 首页显示底部筛选
    public static final int 首页底部筛选选中 = 10002; // 首页底部筛选选中

    Object obj;

    public MessageEvent(int msgId, String msg) {
        this.msgId = msgId;
        this.msg = msg;
    }

    /**
     * A String argument selects the other constructor, so the text goes to msg; whichever payload
     * is not passed stays null until its setter is called.
     */
    public MessageEvent(int msgId, Object object) {
        this.msgId = msgId;
        this.obj = object;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    int msgId;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    String msg;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}

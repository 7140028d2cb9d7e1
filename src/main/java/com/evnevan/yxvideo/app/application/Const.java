/*
 * Holds shared constants: the list page size, an animation time, keys for stored user data and for
 * the agreement flag, server paths for the agreement, privacy and about pages, and remote image
 * addresses for testing.
 */
package com.evnevan.yxvideo.app.application;

/**
 * 常量配置
 */
public class Const {
    public static int PAGE_SIZE = 20; // 分页大小
    public static int RecyclerViewAnimationDuration = 700; // RecyclerView动画执行时间

    public static String USER_INFO = "user_info"; // 用户信息Key值
    public static String USER_INFO_TEMP= "user_info_temp"; // 用户信息Key值（缓存）
    public static String TEEN_PWD= "teen_password"; // 青少年模式密码Key值

    /**
     * MainActivity reads this key with a default of false and writes true when the agreement
     * dialog is accepted, so a fresh install shows the dialog.
     */
    public static String IS_AGREE= "isAgree"; // 是否同意过协议
    /**
     * These paths have no leading slash and SERVICE_IP ends with one, so MainActivity's plain
     * string join of 用户协议 or 隐私政策 puts exactly one slash between them.
     */
    public static String 用户协议= "member/sys-explains/getView/YHXY"; // 用户协议页面路径
    public static String 隐私政策= "member/sys-explains/getView/YSZC"; // 隐私政策页面路径
    public static String 关于我们= "member/sys-explains/getView/GYWM"; // 关于我们页面路径

    //测试图片
    public static String 小埋1 = "https://img2.baidu.com/it/u=3274117950,199010134&fm=253&fmt=auto?w=800&h=1422";
    public static String 小埋2 = "https://hbimg.huaban.com/4b0f4eabe9e83cd7f693cceee2169589b911dc832aea6-y8YuyF_fw658";
    public static String 小埋3 = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F201804%2F18%2F20180418171341_Tdh45.thumb.1000_0.jpeg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1713428672&t=e01c88249ef80d10bb779f059312d491";
    public static String 小埋4 = "https://b-ssl.duitang.com/uploads/item/201509/13/20150913121702_JEmBs.png";
    public static String 小埋5 = "https://img0.baidu.com/it/u=4004214427,780383489&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889";
    public static String 小埋6 = "https://imgsrc.baidu.com/forum/w=580/sign=a75ce65d01d162d985ee621421dea950/0c338744ebf81a4cf45b4450dc2a6059252da63a.jpg";
    public static String AIBanner = "https://img1.baidu.com/it/u=1261893309,3437251266&fm=253&fmt=auto&app=138&f=JPEG?w=1477&h=500";
    public static String 竖图 = "https://marketplace.canva.cn/EAFQDmwqYXU/3/0/1131w/canva-LTqAwzQKW-E.jpg";
    public static String 横图 = "https://img.pcauto.com.cn/images/ttauto/2024/02/02/7330430770999509515/e67580105d764e11809000fc2da15b02~noop.image.png?x-expires=1709423091&x-signature=K5Ooji3jGIdSYoITz5ck%2FEut7nc%3D";
    public static String 佩奇 = "https://img0.baidu.com/it/u=969714277,2689190636&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500";
    public static String 方图1 = "https://img1.baidu.com/it/u=2829950608,3001937207&fm=253&fmt=auto&app=138&f=JPEG?w=1422&h=800";
    public static String 方图2 = "https://img1.baidu.com/it/u=2187573728,3657899842&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500";
    public static String 方图3 = "https://img1.baidu.com/it/u=1366660153,256107506&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500";

}

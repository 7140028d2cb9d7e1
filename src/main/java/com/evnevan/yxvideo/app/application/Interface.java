/*
 * Collects the server base address and the relative endpoint paths, grouped by feature: accounts,
 * file upload, home lists, collection detail, version check, and the user's like, collect and
 * browse records. The paths are relative and resolve against SERVICE_IP, which BaseApplication
 * sets as EasyHttp's base URL.
 */
package com.evnevan.yxvideo.app.application;

/**
 * 接口配置
 */
public class Interface {

    /**
     * The relative paths below rely on this trailing slash when they are joined to it;
     * MainActivity also appends Const paths to it directly to build agreement page addresses.
     */
    public static String SERVICE_IP = "http://api-server.example/"; // 服务器IP地址端口号（根目录）

    // ==============================账号相关==============================
    public static String 账号登陆 = "oauth/authorize"; // 账号登陆
    public static String 验证码登陆 = "/oauth/appAuthorize"; // 验证码登陆
    /**
     * Account paths sit under oauth/, while profile updates use member/member or app/t-user; the
     * prefix varies even within one group, so copy each path whole rather than from its neighbour.
     */
    public static String 校验手机号是否注册 = "oauth/checkPhoneRegister"; // 校验手机号是否注册
    public static String 校验TOKEN = "oauth/checkToken"; // 校验TOKEN
    public static String 退出登录 = "oauth/logOut"; // 退出登录
    public static String 账户删除 = "member/member/cancel"; // 账户删除
    public static String 获取个人信息 = "member/member/get"; // 获取个人信息
    public static String 获取短信验证码 = "oauth/getSmsCaptcha"; // 获取短信验证码
    public static String 校验短信验证码 = "oauth/checkSmsCaptcha"; // 校验短信验证码
    public static String 通过手机号注册 = "oauth/registerByPhone"; // 通过手机号注册
    public static String 通过手机号找回密码 = "oauth/retrieveByPhone"; // 通过手机号找回密码
    public static String 获取邮件验证码 = "oauth/getEmailCaptcha"; // 获取邮件验证码
    public static String 校验邮箱验证码 = "oauth/checkEmailCaptcha"; // 校验邮箱验证码
    public static String 通过邮箱注册 = "oauth/registerByEmail"; // 通过邮箱注册
    public static String 通过邮箱找回密码 = "oauth/retrieveByEmail"; // 通过邮箱找回密码
    public static String 更新用户头像 = "member/member/updateHeadImage"; // 更新用户头像
    public static String 更新用户邮箱 = "app/t-user/updateEmail"; // 更新用户邮箱
    public static String 更新用户手机号 = "member/member/updatePhone"; // 更新用户手机号
    public static String 更新用户密码 = "app/t-user/updatePassword"; // 更新用户密码
    public static String 校验原密码 = "app/t-user/checkPassword"; // 校验原密码
    public static String 更新用户校验码 = "app/t-user/updateInvitation "; // 更新用户校验码
    public static String 更新用户昵称 = "member/member/updateName"; // 更新用户昵称
    public static String 更新青少年模式 = "member/member/updateTeenMode"; // 更新青少年模式

    // ==============================文件相关==============================
    public static String 附件上传图片 = "oss/upload"; // 附件上传图片

    // ==============================首页相关==============================
    public static String 获取标签列表 = "member/tag/list"; // 获取标签列表
    /**
     * These four list paths share member/collection/ and differ only in the last segment: pageTop,
     * pageNew, pageHot and page.
     */
    public static String 获取合集列表推荐 = "member/collection/pageTop"; // 获取合集列表
    public static String 获取合集列表新剧 = "member/collection/pageNew"; // 获取合集列表
    public static String 获取合集列表排行 = "member/collection/pageHot"; // 获取合集列表
    public static String 获取合集列表找剧 = "member/collection/page"; // 获取合集列表

    // ==============================剧目相关==============================
    public static String 获取合集详情 = "member/collection/get"; // 获取合集详情

    // ==============================回调相关==============================
    public static String 获取版本信息 = "app/app-version/getLast"; // 获取版本信息（是否需要更新）

    // ==============================我的相关==============================
    public static String 获取我的点赞记录 = "member/member-like/page"; // 获取我的点赞记录
    /**
     * Records come in three kinds (member-like, member-collect and member-browse), each with page,
     * add, remove and delete paths; only like and collect also have a has path.
     */
    public static String 获取我的收藏记录 = "member/member-collect/page"; // 获取我的收藏记录
    public static String 获取我的播放记录 = "member/member-browse/page"; // 获取我的播放记录
    public static String 添加点赞记录 = "member/member-like/add"; // 添加点赞记录
    public static String 添加收藏记录 = "member/member-collect/add"; // 添加收藏记录
    public static String 添加播放记录 = "member/member-browse/add"; // 添加播放记录
    public static String aaaaaaa = "";
    public static String 判断是否点赞 = "member/member-like/has"; // 判断是否点赞
    public static String 判断是否收藏 = "member/member-collect/has"; // 判断是否收藏
    public static String 取消点赞记录 = "member/member-like/remove"; // 取消点赞记录
    public static String 取消收藏记录 = "member/member-collect/remove"; // 取消收藏记录
    public static String 取消播放记录 = "member/member-browse/remove"; // 取消播放记录
    /**
     * The delete paths are the batch counterparts of the single-item remove paths above.
     */
    public static String 批量删除点赞记录 = "member/member-like/delete"; // 批量删除点赞记录
    public static String 批量删除收藏记录 = "member/member-collect/delete"; // 批量删除收藏记录
    public static String 批量删除播放记录 = "member/member-browse/delete"; // 批量删除播放记录

}

/*
 * Names the keys stored in the user-info preferences file, plus a package-name constant.
 * BaseActivity opens the file named by USER_INFO_SP_NAME.
 */
package com.bralatro.eric.smartpolice.Constants;

public class DataConstants {
    public static final String WeChartPackageName = "com.tencent.mm";
    /**
     * Only WeChartPackageName is final. These keys are plain static fields, so every reader uses
     * whatever value they hold at that moment.
     */
    public static String USER_INFO_SP_NAME = "userinfo";
    // 用户ID
    public static String USER_ID = "userid";
    // 用户token
    public static String USER_TOKEN = "usertoken";
    // 用户名称
    public static String USER_NAME = "username";
    public static String USER_SEX = "usersex";
    // 用户手机号码
    public static String USER_PHONE = "userphone";
    // 用户密码
    public static String USER_PSW = "userpsw";
    // 用户是否首次登陆
    public static String USER_FIRST_LOGIN = "isfirstlogin";
    // 用户是否已登录
    public static String USER_IS_LOGIN = "islogin";
    // 用户头像
    public static String USER_ICON = "usericon";
    // 用户第一次选择的区域
    public static String USER_AREA = "userarea";
    // 推送开或是关
    public static String PUSH_STATE = "pushstate";
    public static String BUILDING_ID = "buildId";
    // 选中的提示铃声URI
    public static String RING_URI = "ringuri";
}

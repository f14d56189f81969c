/*
 * Builds request URLs for the server API: getUrl prefixes a relative path with https and the host
 * picked by REQUEST_TYPE. Each path constant is a query string naming a module and an action, e.g.
 * m=task&a=lists for the task list, and callers pass one of them to getUrl.
 */
package com.bralatro.eric.smartpolice.Constants;

/**
 * SERVER_IP is private, so the official host is reachable only through getUrl; the test host is
 * public.
 */
public class HttpUtilsConstants {

    /**
     * 请求类型:正式服或是测试服，1、为请求正式服，2、为测试服
     */
    public static final int REQUEST_TYPE = 1;
    /**
     * 服务器地址，正式服
     */
    private static final String SERVER_IP = "server.example:8808";
    /**
     * 测试服
     */
    public static final String DEBUG_SERVER_IP = "203.0.113.10:8808";

    /**
     * 正式
     */
    public static final int OFFICIAL_TYPE = 1;
    /**
     * 测试
     */
    public static final int DEBUG_TYPE = 2;

    /**
     * 用户登录接口
     */
    public static final String USER_LOGIN = "/?g=api&m=user&a=login";

    /**
     * 用户信息获取接口
     */
    public static final String USER_INFO_GET = "/?g=api&m=user&a=userinfo";
    /**
     * 紧急集合信息接口
     */
    public static final String ONE_KEY_CALL = "/?g=api&m=task&a=call";
    /**
     * 获取首页滚动Banner
     */
    public final static String BANNER_HOME = "/?g=api&m=user&a=slide" ;
    /**
     * 消息中心
     */
    public final static String MESSAGE_CENTER = "/?g=api&m=user&a=nlist" ;
    /**
     * 居民楼信息列表的查询
     */
    public static final String GET_BUILDING_LIST="/?g=api&m=building&a=lists";

    /**
     *居民楼信息单个查看和修改
     */
    public static final String ADD_UPDATA_BUILDING="/?g=api&m=building&a=update";
    /**
     * 居民楼信息详细
     */
    public static final String GET_BUILDING_DETIAL="/?g=api&m=building&a=detail";
    /**
     *案件处理
     */
    public static final String TASK_LIST_GET= "/?g=api&m=task&a=lists";

    /**
     * 案件处理详情
     */
    public static final String TASK_DETAIL_GET="/?g=api&m=task&a=detail";

    /**
     * 案件处理更新数据
     */
    public static final String TASK_UPDATA="/?g=api&m=task&a=update";

    /**
     * 巡逻任务上传路线
     */
    public static final String UP_LOADTASK_LINE="/?g=api&m=task&a=trajectory";
    /**
     *居民楼人员列表
     */
    public static final String RESIDENT_LIST="/?g=api&m=building&a=flists";

    /**
     * 居民走访成员详情
     */
    public static final String MEMBER_INFO="/?g=api&m=building&a=mdetail";
    /**
     *人员信息新增和修改
     */
    public static final String MEMBER_INFO_SAVE_UPDATA="?g=api&m=building&a=mupdate";

    /**
     * 提交预约
     */
    public static final String APPOINTMENT="/?g=api&m=task&a=appadd";
    /**
     * 住户详情接口
     */
    public static final String HOUSE_INFO="/?g=api&m=building&a=fdetail";

    /**
     *住户信息新增和修改
     */
    public static final String HOUSE_ADD_UPDATA="/?g=api&m=building&a=hupdate";

    /**
     * 消息提醒管理
     */
    public static final String MESSAGE_DELETE="/?g=api&m=user&a=del_info";

    /**
     * 功能开关设置
     */

    public static final String MENU_NOTIFICATION="/?g=api&m=user&a=notice";

    /**
     * 意见反馈接口
     */
    public static final String ADVICE_SEND="/?g=api&m=user&a=addgb";

    /**
     * 检查升级
     */
    public static final String VERSION_UPDATA="/?g=api&m=user&a=up";
    /**
     * 用户信息更新
     */
    public static final String USER_INFO_MODIFY="/?g=api&m=user&a=modify";

    /**
     *经纬读取接口
     */
    public static final String GET_TASK_LOCATION="/?g=api&m=task&a=get_trajectory";
    /**
     * 拼接完整的请求地址
     *
     * @param pathStr 接口路径
     * @return 完整的请求地址
     */
    public static String getUrl(String pathStr) {
        // The buffer starts with the scheme, so every URL built here uses https.
        StringBuffer sb = new StringBuffer("https://");
        switch (REQUEST_TYPE) {
            case OFFICIAL_TYPE:
                sb.append(SERVER_IP);
                break;
            case DEBUG_TYPE:
                sb.append(DEBUG_SERVER_IP);
                break;
        }
        sb.append(pathStr);
        String prefixUrl = sb.toString();
        // Prints every URL built here to standard output, which on Android goes to logcat.
        System.out.println("------RequestURL：" + prefixUrl);
        return prefixUrl;
    }
}

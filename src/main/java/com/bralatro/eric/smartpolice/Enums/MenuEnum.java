package com.bralatro.eric.smartpolice.Enums;

/**
 * 封装菜单按钮的类型
 * 一键报警
 * 预约查房
 * 发送通知
 * 任务列表
 * 信息采集
 */
public enum MenuEnum {
    /**
     * Ordinals follow this order; inserting a constant mid-list shifts every later ordinal.
     */
    ONEKEYALARM,//一键报警
    APPOINTMENT,//预约查房
    NOTIFICATION,//发送通知
    TASKLIST,//任务列表
    INFOSCAN,//信息采集
    MESSAGE;//我的消息
}

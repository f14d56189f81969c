package com.bralatro.eric.smartpolice.Enums;

/***
 * 封装个人中心模块的enum
 * 账号信息
 * 系统设置
 * 版本更新
 * 反馈建议
 * 修改密码
 *
 */
public enum MineEnum {
    /**
     * Ordinals follow this order; inserting a constant mid-list shifts every later ordinal.
     */
    ACCOUNTINFO,//账号信息
    SETTING,//系统设置
    VERSIONUPDATA,//版本更新
    ADVICE,//反馈建议
    PSWMODIFY;//修改密码
}

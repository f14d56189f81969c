/*
 * Shared base of the reply models. It holds only msg, which MapTask shows in a toast when a reply
 * is a failure.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

/**
 * 接口返回的公共部分：code 2000 成功，1000 失败（msg 为原因）
 */
public class BaseResponse {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

package com.syvetor.basis.componentprovider.account.alipay;

/**
 * 支付宝授权结果。
 */
public class AlipayAuthBean {
    public String aliUserId;
    public String aliOpenId;
}

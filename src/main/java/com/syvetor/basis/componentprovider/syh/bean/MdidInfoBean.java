package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 设备标识：OAID 与 CDID。
 */
public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public MdidInfoBean() {
    }

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getCdid() {
        return cdid;
    }
}

/*
 * Holds VIP membership data as three strings, a type, an end time and a description. It is the
 * type passed to the pay-result query callback in WXPayEntryActivity.
 */
package com.solvalor.base.api.response;

public class VipInfo {
    private String viptype;;
    /**
     * endtime is kept as an unparsed String, and no date format is applied here.
     */
    private String endtime;
    private String vipdesc;

    public String getViptype() {
        return viptype;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getVipdesc() {
        return vipdesc;
    }

    public void setVipdesc(String vipdesc) {
        this.vipdesc = vipdesc;
    }

    @Override
    public String toString() {
        return "VipInfo{" +
                "viptype='" + viptype + '\'' +
                ", endtime='" + endtime + '\'' +
                ", vipdesc='" + vipdesc + '\'' +
                '}';
    }
}

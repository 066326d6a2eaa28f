/*
 * Holds four Strings and one boolean with plain accessors and a toString that prints all five.
 * Nothing is validated or defaulted: strings read as null and the boolean as false until they are
 * set.
 */
package com.live.jk.net.response;

public class ZegoResponse {
    private String init_domain_name;
    private String appid;
    private String AppSign_IOS;
    private String AppSign_Android;
    private boolean isDev;

    /**
     * By JavaBeans naming, isDev() and setDev() describe a property called "dev", while the field
     * itself is named isDev; code that maps by accessor names sees "dev".
     */
    public boolean isDev() {
        return isDev;
    }

    public void setDev(boolean dev) {
        isDev = dev;
    }

    public String getInit_domain_name() {
        return init_domain_name;
    }

    public void setInit_domain_name(String init_domain_name) {
        this.init_domain_name = init_domain_name;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppSign_IOS() {
        return AppSign_IOS;
    }

    /**
     * The parameter name differs in case from the field, so the assignment needs no "this."
     * prefix.
     */
    public void setAppSign_IOS(String appSign_IOS) {
        AppSign_IOS = appSign_IOS;
    }

    public String getAppSign_Android() {
        return AppSign_Android;
    }

    public void setAppSign_Android(String appSign_Android) {
        AppSign_Android = appSign_Android;
    }

    @Override
    public String toString() {
        return "ZegoResponse{" +
                "init_domain_name='" + init_domain_name + '\'' +
                ", appid='" + appid + '\'' +
                ", AppSign_IOS='" + AppSign_IOS + '\'' +
                ", AppSign_Android='" + AppSign_Android + '\'' +
                ", isDev=" + isDev +
                '}';
    }
}

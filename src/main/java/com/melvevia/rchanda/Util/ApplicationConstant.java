/*
 * A single enum instance holds the server base URL and the store page URL built from it. It also
 * holds the app id sent when fetching operators, and the SharedPreferences file names and keys
 * used across the app.
 */
package com.melvevia.rchanda.Util;

public enum ApplicationConstant {
    INSTANCE;

    public String baseUrl = "http://localhost:8089/";
    /**
     * This is computed from baseUrl when the instance is initialised, so reassigning baseUrl later
     * leaves storeUrl unchanged.
     */
    public String storeUrl = baseUrl + "store";
    public String appId = "1";

    public String prefNamePref = "rchandaPref";
    public String prefNameLoginPref = "rchandaLoginPref";
    public String loginPref = "loginPref";
    public String UMobile = "UMobile";
    public String UPassword = "UPassword";
    public String balancePref = "balancePref";
    public String bankDetailListPref = "bankDetailListPref";
    public String notificationPref = "notificationPref";
    public String operatorPref = "operatorPref";
    public String senderNumberPref = "senderNumberPref";
    public String Version = "Version";
}

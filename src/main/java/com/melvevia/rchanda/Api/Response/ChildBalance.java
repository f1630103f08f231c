/*
 * One child account's name with its prepaid and utility wallet balances, both held as strings.
 */
package com.melvevia.rchanda.Api.Response;

public class ChildBalance {

    private String Name;
    private String PrepaidWallet;
    private String UtilityWallet;

    public String getName() {
        return Name;
    }

    public String getPrepaidWallet() {
        return PrepaidWallet;
    }

    public String getUtilityWallet() {
        return UtilityWallet;
    }
}

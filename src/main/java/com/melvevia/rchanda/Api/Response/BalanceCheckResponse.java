/*
 * Balance-check reply that adds two wallet balances, DmrSts, a user status and a list of per-child
 * balances to the base message. Every value is held as a string, so callers must parse any amount
 * before doing arithmetic with it.
 */
package com.melvevia.rchanda.Api.Response;

import java.util.ArrayList;

public class BalanceCheckResponse extends BaseResponse {

    private String PrepaidWallet;
    private String UtilityWallet;
    private String DmrSts;
    private String UserStatus;
    private ArrayList<ChildBalance> ChildBalance;

    public String getPrepaidWallet() {
        return PrepaidWallet;
    }

    public String getUtilityWallet() {
        return UtilityWallet;
    }

    public String getDmrSts() {
        return DmrSts;
    }

    public String getUserStatus() {
        return UserStatus;
    }

    public ArrayList<ChildBalance> getChildBalance() {
        return ChildBalance;
    }
}

/*
 * Bank row from the bank list reply, with read-only fields. toString returns just the bank name,
 * so text views of the object show the name only.
 */
package com.melvevia.rchanda.Api.Object;

public class Bank {

    private String ID;
    private String BankName;
    private String AccVerification;
    private String ShortCode;

    public String getID() {
        return ID;
    }

    public String getBankName() {
        return BankName;
    }

    public String getAccVerification() {
        return AccVerification;
    }

    public String getShortCode() {
        return ShortCode;
    }

    @Override
    public String toString() {
        return BankName;
    }
}

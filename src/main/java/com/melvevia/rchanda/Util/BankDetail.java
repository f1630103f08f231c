/*
 * Plain holder for one bank detail record: an ID, a bank name, an account number and an Islogin
 * value, all stored as strings with no checks or conversion.
 */
package com.melvevia.rchanda.Util;

public class BankDetail {


    private String ID;
    private String BankName;
    private String AccountNo;
    private String Islogin;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getIslogin() {
        return Islogin;
    }

    public void setIslogin(String islogin) {
        Islogin = islogin;
    }

}

/*
 * Money-transfer row that prints as five labelled lines: beneficiary, account, amount, status and
 * date.
 */
package com.melvevia.rchanda.Api.Object;

public class DMRTransaction {

    private String BeneName;
    private String AccountNo;
    private String Amount;
    private String Status;
    private String Date;

    @Override
    public String toString() {
        return "BeneName : " + BeneName + "\nAccountNo : " + AccountNo + "\nAmount : " + Amount + "\nStatus : " + Status + "\nDate : " + Date;
    }
}

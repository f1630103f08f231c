/*
 * Dispute row that prints as five labelled lines: number, amount, remark, status and date.
 */
package com.melvevia.rchanda.Api.Object;

public class Dispute {

    private String Number;
    private String Amount;
    private String Remark;
    private String Status;
    private String Date;

    @Override
    public String toString() {
        return "Number : " + Number + "\nAmount : " + Amount + "\nRemark : " + Remark + "\nStatus : " + Status + "\nDate : " + Date;
    }
}

/*
 * Recharge row that prints as five labelled lines: number, operator, amount, status and date.
 */
package com.melvevia.rchanda.Api.Object;

public class RechargeStatus {

    private String Number;
    private String Operator;
    private String Amount;
    private String Status;
    private String Date;

    @Override
    public String toString() {
        return "Number : " + Number + "\nOperator : " + Operator + "\nAmount : " + Amount + "\nStatus : " + Status + "\nDate : " + Date;
    }
}

/*
 * Received-fund row that prints as four labelled lines: sender name, sender mobile, amount and
 * date.
 */
package com.melvevia.rchanda.Api.Object;

public class FundReceive {

    private String FromName;
    private String FromMobile;
    private String Amount;
    private String Date;

    @Override
    public String toString() {
        return "FromName : " + FromName + "\nFromMobile : " + FromMobile + "\nAmount : " + Amount + "\nDate : " + Date;
    }
}

/*
 * Ledger row that prints as four labelled lines: description, amount, balance and date.
 */
package com.melvevia.rchanda.Api.Object;

public class Ledger {

    private String Description;
    private String Amount;
    private String Balance;
    private String Date;

    @Override
    public String toString() {
        return "Description : " + Description + "\nAmount : " + Amount + "\nBalance : " + Balance + "\nDate : " + Date;
    }
}

/*
 * Wraps a list of BankDetailBank rows for the BankDetailList screen and hands each tapped row back
 * as one string.
 */
package com.melvevia.rchanda.Activities.Adapter;

import com.melvevia.rchanda.Activities.BankDetailList;
import com.melvevia.rchanda.Api.Object.BankDetailBank;
import com.melvevia.rchanda.usefull.RowAdapter;

import java.util.ArrayList;

public class BankDetailAdapter extends RowAdapter<BankDetailBank> {

    public BankDetailAdapter(ArrayList<BankDetailBank> transactionsList, BankDetailList screen) {
        // Name and account number are joined with one comma, so name "Alpha" and account "123"
        // reach AdapterClicked as "Alpha,123".
        super(transactionsList, bank -> screen.AdapterClicked(bank.getBankName() + "," + bank.getAccountNo()));
    }
}

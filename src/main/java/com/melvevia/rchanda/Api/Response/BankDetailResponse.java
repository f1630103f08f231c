/*
 * Bank detail reply: the inherited Table holds BankDetailUser rows, and the separate Table1 holds
 * the BankDetailBank rows.
 */
package com.melvevia.rchanda.Api.Response;

import com.melvevia.rchanda.Api.Object.BankDetailBank;
import com.melvevia.rchanda.Api.Object.BankDetailUser;

import java.util.ArrayList;

public class BankDetailResponse extends ListResponse<BankDetailUser> {

    private ArrayList<BankDetailBank> Table1;

    public ArrayList<BankDetailBank> getTable1() {
        return Table1;
    }
}

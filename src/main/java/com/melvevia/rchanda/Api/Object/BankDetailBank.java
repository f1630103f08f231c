/*
 * Bank detail row that prints as the bank name above the account number, on two lines.
 */
package com.melvevia.rchanda.Api.Object;

import com.melvevia.rchanda.Util.BankDetail;

public class BankDetailBank extends BankDetail {

    @Override
    public String toString() {
        return getBankName() + "\n" + getAccountNo();
    }
}

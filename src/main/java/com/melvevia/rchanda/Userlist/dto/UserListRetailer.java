/*
 * Carries one user-list row as four strings: a balance amount, a name, a mobile number and
 * Column1. UserListAdapter shows the first three and passes them on to WalletTransfer.
 */
package com.melvevia.rchanda.Userlist.dto;

public class UserListRetailer {

    /**
     * Kept as a string, so the adapter prints whatever text the reply holds, with no number
     * parsing or formatting.
     */
    private String balance_amount;
    private String Column1;
    private String Name;
    private String mobileno;

    public String getColumn1() {
        return Column1;
    }

    public void setColumn1(String column1) {
        Column1 = column1;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBalance_amount() {
        return balance_amount;
    }

    public void setBalance_amount(String balance_amount) {
        this.balance_amount = balance_amount;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }
}

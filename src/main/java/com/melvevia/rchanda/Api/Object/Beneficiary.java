/*
 * Beneficiary row whose toString prints all five fields as labelled lines, starting with "BeneName
 * : ".
 */
package com.melvevia.rchanda.Api.Object;

public class Beneficiary {

    private String BeneName;
    private String BankName;
    private String AccountNo;
    private String IFSC;
    private String BeneMobile;

    @Override
    public String toString() {
        return "BeneName : " + BeneName + "\nBankName : " + BankName + "\nAccountNo : " + AccountNo + "\nIFSC : " + IFSC + "\nBeneMobile : " + BeneMobile;
    }
}

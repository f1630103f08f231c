/*
 * Bank list reply whose inherited Table holds the Bank rows.
 */
package com.melvevia.rchanda.Api.Response;

import com.melvevia.rchanda.Api.Object.Bank;

public class BankListResponse extends ListResponse<Bank> {
}

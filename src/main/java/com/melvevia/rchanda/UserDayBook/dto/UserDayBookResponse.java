/*
 * Gives a ListResponse of Ledger rows its own named type and adds no members.
 */
package com.melvevia.rchanda.UserDayBook.dto;

import com.melvevia.rchanda.Api.Object.Ledger;
import com.melvevia.rchanda.Api.Response.ListResponse;

public class UserDayBookResponse extends ListResponse<Ledger> {
}

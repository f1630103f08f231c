/*
 * Ledger report reply whose inherited Table holds Ledger rows.
 */
package com.melvevia.rchanda.Api.Response;

import com.melvevia.rchanda.Api.Object.Ledger;

public class LedgerReportResponse extends ListResponse<Ledger> {
}

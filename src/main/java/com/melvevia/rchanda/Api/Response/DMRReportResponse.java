/*
 * Money-transfer report reply whose Table holds DMRTransaction rows.
 */
package com.melvevia.rchanda.Api.Response;

import com.melvevia.rchanda.Api.Object.DMRTransaction;

public class DMRReportResponse extends ListResponse<DMRTransaction> {
}

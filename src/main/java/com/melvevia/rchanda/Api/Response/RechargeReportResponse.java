/*
 * Recharge report reply whose inherited Table holds RechargeStatus rows.
 */
package com.melvevia.rchanda.Api.Response;

import com.melvevia.rchanda.Api.Object.RechargeStatus;

public class RechargeReportResponse extends ListResponse<RechargeStatus> {
}

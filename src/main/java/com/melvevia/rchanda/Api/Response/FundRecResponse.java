/*
 * Fund-received report reply whose inherited Table holds FundReceive rows.
 */
package com.melvevia.rchanda.Api.Response;

import com.melvevia.rchanda.Api.Object.FundReceive;

public class FundRecResponse extends ListResponse<FundReceive> {
}

/*
 * Sender reply whose inherited Table holds Beneficiary rows.
 */
package com.melvevia.rchanda.DMR.dto;

import com.melvevia.rchanda.Api.Object.Beneficiary;
import com.melvevia.rchanda.Api.Response.ListResponse;

public class LoginSenderResponse extends ListResponse<Beneficiary> {
}

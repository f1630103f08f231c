/*
 * Recharge reply that adds nothing, so only the base message is readable.
 */
package com.melvevia.rchanda.Api.Response;

public class RechargeResponse extends BaseResponse {
}

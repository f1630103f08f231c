/*
 * Dispute report reply whose inherited Table holds Dispute rows.
 */
package com.melvevia.rchanda.Api.Response;

import com.melvevia.rchanda.Api.Object.Dispute;

public class DisputeResponse extends ListResponse<Dispute> {
}

/*
 * Commission reply whose inherited Table holds the CommissionSlab rows.
 */
package com.melvevia.rchanda.CommissionSlab.dto;

import com.melvevia.rchanda.Api.Object.CommissionSlab;
import com.melvevia.rchanda.Api.Response.ListResponse;

public class CommissionSlabResponse extends ListResponse<CommissionSlab> {
}

/*
 * Commission row that prints as two labelled lines: the operator first, then the commission.
 */
package com.melvevia.rchanda.Api.Object;

public class CommissionSlab {

    private String Operator;
    private String Commission;

    @Override
    public String toString() {
        return "Operator : " + Operator + "\nCommission : " + Commission;
    }
}

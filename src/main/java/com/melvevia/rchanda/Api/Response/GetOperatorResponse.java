/*
 * Operator list reply that can also return a new list holding only the operators of one type.
 */
package com.melvevia.rchanda.Api.Response;

import com.melvevia.rchanda.Api.Object.Operator;

import java.util.ArrayList;

public class GetOperatorResponse extends ListResponse<Operator> {

    public ArrayList<Operator> getTable(String type) {
        ArrayList<Operator> operators = new ArrayList<>();
        for (Operator operator : getTable()) {
            // The match ignores case, so "Mobile" matches "mobile"; when nothing matches, the
            // result is an empty list rather than null.
            if (operator.getType().equalsIgnoreCase(type)) {
                operators.add(operator);
            }
        }
        return operators;
    }
}

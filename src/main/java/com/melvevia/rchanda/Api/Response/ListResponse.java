/*
 * Generic reply whose Table field holds the rows of type T.
 */
package com.melvevia.rchanda.Api.Response;

import java.util.ArrayList;

public class ListResponse<T> extends BaseResponse {

    private ArrayList<T> Table;

    public ArrayList<T> getTable() {
        return Table;
    }
}

/*
 * Operator row. GetOperatorResponse filters on its Type field, and toString returns the name
 * alone.
 */
package com.melvevia.rchanda.Api.Object;

public class Operator {

    private String ID;
    private String Name;
    private String Type;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getType() {
        return Type;
    }

    @Override
    public String toString() {
        return Name;
    }
}

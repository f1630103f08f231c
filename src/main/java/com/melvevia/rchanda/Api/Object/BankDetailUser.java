/*
 * Read-only user row of the bank detail reply, holding Id, Role, RoleId and SNo, each exposed
 * through a getter.
 */
package com.melvevia.rchanda.Api.Object;

public class BankDetailUser {

    private String Id;
    private String Role;
    private String RoleId;
    private String SNo;

    public String getId() {
        return Id;
    }

    public String getRole() {
        return Role;
    }

    public String getRoleId() {
        return RoleId;
    }

    public String getSNo() {
        return SNo;
    }
}

/*
 * Login reply that adds the user's role id, name, mobile, email and role name to the base message;
 * ProfileDashboard displays four of these fields.
 */
package com.melvevia.rchanda.Login.dto;

import com.melvevia.rchanda.Api.Response.BaseResponse;

public class LoginResponse extends BaseResponse {

    private String RoleId;
    private String Name;
    private String Mobile;
    private String Email;
    private String RoleName;

    public String getRoleId() {
        return RoleId;
    }

    public String getName() {
        return Name;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getEmail() {
        return Email;
    }

    public String getRoleName() {
        return RoleName;
    }
}

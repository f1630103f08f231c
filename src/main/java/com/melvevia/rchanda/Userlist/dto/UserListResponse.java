/*
 * Holds a user-list reply as a status string, a message and a list of UserListRetailer rows, which
 * is the row type UserListAdapter displays.
 */
package com.melvevia.rchanda.Userlist.dto;

import java.util.ArrayList;

public class UserListResponse {

    private String RESPONSESTATUS;
    private String message;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through getUserList.
     */
    private ArrayList<UserListRetailer> UserList;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public void setRESPONSESTATUS(String RESPONSESTATUS) {
        this.RESPONSESTATUS = RESPONSESTATUS;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<UserListRetailer> getUserList() {
        return UserList;
    }

    public void setUserList(ArrayList<UserListRetailer> userList) {
        this.UserList = userList;
    }
}

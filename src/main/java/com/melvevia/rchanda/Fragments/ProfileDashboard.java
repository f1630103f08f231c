/*
 * Profile screen that lists name, mobile, email and role as plain labelled rows with no tap
 * action. The values come from the JSON read through getLogin with loginPref, the key under which
 * LoginActivity stores the raw login reply.
 */
package com.melvevia.rchanda.Fragments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melvevia.rchanda.Login.dto.LoginResponse;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.UtilMethods;
import com.melvevia.rchanda.usefull.RowAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class ProfileDashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods.INSTANCE.reportScreen(this, "Profile");
        LoginResponse login = new Gson().fromJson(UtilMethods.INSTANCE.getLogin(this, ApplicationConstant.INSTANCE.loginPref), LoginResponse.class);
        // Requires stored login JSON; if Gson is given none, login is null and these getters
        // throw.
        UtilMethods.INSTANCE.showList(this, new RowAdapter<>(new ArrayList<>(Arrays.asList("Name : " + login.getName(),
                "Mobile : " + login.getMobile(), "Email : " + login.getEmail(), "Role : " + login.getRoleName())), null));
    }
}

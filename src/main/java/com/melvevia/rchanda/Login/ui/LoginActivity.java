/*
 * Logs the user in with the typed mobile, the password and the device's ANDROID_ID. Blank fields
 * are flagged in order, and without a network an error is shown instead of calling the server. On
 * success the raw login JSON, mobile and password are written to the login preferences, a Play
 * Store version loader starts, and a balance check runs before Home opens and this screen closes.
 */
package com.melvevia.rchanda.Login.ui;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvevia.rchanda.Fragments.Home;
import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.GooglePlayStoreAppVersionNameLoader;
import com.melvevia.rchanda.Util.UtilMethods;
import com.melvevia.rchanda.usefull.CustomLoader;
import com.melvevia.rchanda.usefull.Utils;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    EditText loginMobile, loginPassword;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Login");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        loginMobile = findViewById(R.id.loginMobile);
        loginPassword = findViewById(R.id.loginPassword);
        findViewById(R.id.loginButton).setOnClickListener(this);
        // Translucent loader shown during secureLogin; it is handed to enqueue together with the
        // request.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onClick(View view) {
        final String mobile = loginMobile.getText().toString().trim();
        final String password = loginPassword.getText().toString().trim();
        if (mobile.isEmpty()) {
            loginMobile.setError(getString(R.string.err_msg_mobile));
        } else if (password.isEmpty()) {
            loginPassword.setError(getString(R.string.err_msg_pass));
        } else if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            // ANDROID_ID is a per-device identifier string that is sent with the credentials.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            UtilMethods.INSTANCE.enqueue(this, UtilMethods.INSTANCE.api().secureLogin(mobile, password, deviceId), loader, (response, raw) -> {
                // commit() writes synchronously, so the login JSON and credentials are stored
                // before the balance check and Home run.
                getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, MODE_PRIVATE).edit()
                        .putString(ApplicationConstant.INSTANCE.loginPref, raw)
                        .putString(ApplicationConstant.INSTANCE.UMobile, mobile)
                        .putString(ApplicationConstant.INSTANCE.UPassword, password).commit();
                new GooglePlayStoreAppVersionNameLoader().start();
                // Home opens only from the balance check's completion callback, so a failed check
                // leaves the user on this screen.
                UtilMethods.INSTANCE.BalanceCheck(this, null, () -> {
                    Utils.goOtherActivity(this, Home.class);
                    finish();
                });
            });
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getString(R.string.err_msg_network_title), getString(R.string.err_msg_network));
        }
    }
}

/*
 * Asks for the pin password and compares it with the UPassword value saved in the login
 * preferences. A text watcher shows an error and disables OK whenever the field is emptied, and
 * re-enables it once text is entered. On a match the activity returns result code 3 with a flag
 * extra from UtilMethods.Matcher and finishes. Otherwise it shows an alert and stays open, and
 * Cancel just finishes without setting a result here.
 */
package com.melvevia.rchanda.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.UtilMethods;

public class PinPasswordMatcher extends AppCompatActivity implements View.OnClickListener {

    TextInputLayout passwordTextLayout;
    EditText password;
    Button okButton, cancelButton;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinpassword_layout);
        passwordTextLayout = findViewById(R.id.otpTextLayout);
        password = findViewById(R.id.otp);
        okButton = findViewById(R.id.okButton);
        cancelButton = findViewById(R.id.cancelButton);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        password.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so clearing the field disables OK again; before the first
                // edit, the button keeps whatever state the layout gives it.
                if (editable.length() == 0) {
                    passwordTextLayout.setError(getString(R.string.err_msg_pass));
                    okButton.setEnabled(false);
                } else {
                    passwordTextLayout.setErrorEnabled(false);
                    okButton.setEnabled(true);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view == okButton) {

            SharedPreferences getPrefs = getSharedPreferences(
                    ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
            // Null when no password is stored; equals(null) is then false, so any entry leads to
            // the error dialog.
            String pinPassword = getPrefs.getString(ApplicationConstant.INSTANCE.UPassword, null);


            Log.e("passwordpref ", "pinPass check");


            // The input is trimmed before comparing, so leading or trailing spaces do not cause a
            // mismatch.
            if (password.getText() != null && password.getText().toString().trim().length() > 0 && password.getText().toString().trim().equals(pinPassword)) {

                Intent i = new Intent();
                i.putExtra("flag", UtilMethods.INSTANCE.Matcher(PinPasswordMatcher.this, password.getText().toString().trim()));
                // Result code 3 is what the calling activity receives; flag carries Matcher's
                // return value for the trimmed password.
                setResult(3, i);
                finish();
            } else {
                // The dialog's OK only closes it, leaving the field as typed for another try.
                new AlertDialog.Builder(PinPasswordMatcher.this)
                        .setTitle("Error!")
                        .setMessage("Please Enter a Valid Pin password  !!!")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        }
        if (view == cancelButton) {
            finish();
        }
    }
}

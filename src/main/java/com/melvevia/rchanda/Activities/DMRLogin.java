/*
 * Asks for a sender mobile number in the shared single-field dialog layout, checks it, and looks
 * up that sender through GetSender using the stored login mobile and password. On success the
 * number is saved under senderNumberPref, the key BeneficiaryListScreen reads back, and the
 * beneficiary list opens in place of this screen.
 */
package com.melvevia.rchanda.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.melvevia.rchanda.DMR.ui.BeneficiaryListScreen;
import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.UtilMethods;
import com.melvevia.rchanda.usefull.CustomLoader;
import com.melvevia.rchanda.usefull.Preferences;
import com.melvevia.rchanda.usefull.Utils;

public class DMRLogin extends AppCompatActivity implements View.OnClickListener {

    EditText senderNumber;
    /**
     * Translucent loader shown while GetSender runs; it is handed to enqueue together with the
     * request.
     */
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downline_balance_check);
        ((AppCompatTextView) findViewById(R.id.message)).setText("DMR Login : Sender Mobile Number");
        senderNumber = findViewById(R.id.downlineMobileNumber);
        findViewById(R.id.okButton).setOnClickListener(this);
        findViewById(R.id.cancelButton).setOnClickListener(this);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onClick(View view) {
        final String number = senderNumber.getText().toString().trim();
        // Cancel is tested before validation, so it closes the screen even when the typed number
        // is invalid.
        if (view.getId() == R.id.cancelButton) {
            finish();
        } else if (!UtilMethods.INSTANCE.isValidMobile(number)) {
            senderNumber.setError(getString(R.string.err_msg_valid_mobile));
        } else {
            loader.show();
            UtilMethods.INSTANCE.enqueue(this, UtilMethods.INSTANCE.api().GetSender(UtilMethods.INSTANCE.mobile(this), UtilMethods.INSTANCE.password(this), number),
                    loader, (response, raw) -> {
                        // Runs only on a successful reply, so a failed lookup stores no sender
                        // number.
                        Preferences preferences = new Preferences(this);
                        preferences.set(ApplicationConstant.INSTANCE.senderNumberPref, number);
                        preferences.commit();
                        Utils.goOtherActivity(this, BeneficiaryListScreen.class);
                        // finish() removes this prompt, so Back from the beneficiary list does not
                        // return to it.
                        finish();
                    });
        }
    }
}

/*
 * Shows the beneficiary list for the sender number that DMRLogin saved under senderNumberPref. The
 * GetBeneficiary call also sends the stored login mobile and password, and rows get no tap
 * callback.
 */
package com.melvevia.rchanda.DMR.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.UtilMethods;

public class BeneficiaryListScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods.INSTANCE.reportScreen(this, "Beneficiary List");
        UtilMethods.INSTANCE.report(this, UtilMethods.INSTANCE.api().GetBeneficiary(UtilMethods.INSTANCE.mobile(this), UtilMethods.INSTANCE.password(this),
                UtilMethods.INSTANCE.getCached(this, ApplicationConstant.INSTANCE.senderNumberPref)), null);
    }
}

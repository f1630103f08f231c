/*
 * Shows the bank list from the BankList call, made with the stored mobile and password. The row
 * callback returns the chosen bank's id, name, verification flag and short code to the caller,
 * then closes the screen.
 */
package com.melvevia.rchanda.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.rchanda.Util.UtilMethods;

public class BankListScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods.INSTANCE.reportScreen(this, "Select Bank");
        UtilMethods.INSTANCE.report(this, UtilMethods.INSTANCE.api().BankList(UtilMethods.INSTANCE.mobile(this), UtilMethods.INSTANCE.password(this)), bank -> {
            Intent intent = new Intent();
            intent.putExtra("bankId", bank.getID());
            intent.putExtra("bankName", bank.getBankName());
            intent.putExtra("accVerification", bank.getAccVerification());
            intent.putExtra("shortCode", bank.getShortCode());
            // The result code is 1, not RESULT_OK (-1), so the caller must test for 1.
            setResult(1, intent);
            finish();
        });
    }
}

/*
 * Shows the ledger report screen, filled from the Ledger call made with the stored mobile and
 * password, three empty extra arguments and no row callback.
 */
package com.melvevia.rchanda.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.rchanda.Util.UtilMethods;

public class LedgerReport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods.INSTANCE.reportScreen(this, "Ledger Report");
        UtilMethods.INSTANCE.report(this, UtilMethods.INSTANCE.api().Ledger(UtilMethods.INSTANCE.mobile(this), UtilMethods.INSTANCE.password(this), "", "", ""), null);
    }
}

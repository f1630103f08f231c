/*
 * Shows the commission slab screen, filled from the CommissionSlab call made with the stored
 * mobile and password; rows get no tap callback.
 */
package com.melvevia.rchanda.CommissionSlab.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.rchanda.Util.UtilMethods;

public class CommissionScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods.INSTANCE.reportScreen(this, "Commission Slab");
        UtilMethods.INSTANCE.report(this, UtilMethods.INSTANCE.api().CommissionSlab(UtilMethods.INSTANCE.mobile(this), UtilMethods.INSTANCE.password(this)), null);
    }
}

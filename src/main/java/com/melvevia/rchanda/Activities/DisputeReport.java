/*
 * Shows the dispute report screen, filled from the DisputeReport call made with the stored mobile
 * and password; rows get no tap callback.
 */
package com.melvevia.rchanda.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.rchanda.Util.UtilMethods;

public class DisputeReport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods.INSTANCE.reportScreen(this, "Dispute Report");
        UtilMethods.INSTANCE.report(this, UtilMethods.INSTANCE.api().DisputeReport(UtilMethods.INSTANCE.mobile(this), UtilMethods.INSTANCE.password(this)), null);
    }
}

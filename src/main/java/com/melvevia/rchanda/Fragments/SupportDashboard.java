/*
 * Support screen that shows the support mobile and email string resources as two rows with no tap
 * action.
 */
package com.melvevia.rchanda.Fragments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Util.UtilMethods;
import com.melvevia.rchanda.usefull.RowAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class SupportDashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods.INSTANCE.reportScreen(this, "Support");
        UtilMethods.INSTANCE.showList(this, new RowAdapter<>(new ArrayList<>(Arrays.asList(getString(R.string.support_mobile),
                getString(R.string.support_email))), null));
    }
}

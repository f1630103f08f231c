/*
 * Lists the operators of the type named by the from extra. Tapping one opens RechargeActivity with
 * that operator's id and name, passing from along.
 */
package com.melvevia.rchanda.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melvevia.rchanda.Util.UtilMethods;
import com.melvevia.rchanda.usefull.RowAdapter;

public class RechargeProviderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String from = getIntent().getStringExtra("from");
        // Requires the from extra; for example "dth" gives the title "DTH Operators".
        UtilMethods.INSTANCE.reportScreen(this, from.toUpperCase() + " Operators");
        UtilMethods.INSTANCE.getOperators(this, (response, raw) -> UtilMethods.INSTANCE.showList(this,
                new RowAdapter<>(response.getTable(from), operator -> {
                    Intent intent = new Intent(this, RechargeActivity.class);
                    // RechargeActivity reads from first: with "mobile" it attaches its own picker
                    // and does not read the id and name extras.
                    intent.putExtra("from", from);
                    intent.putExtra("operatorId", operator.getID());
                    intent.putExtra("operatorName", operator.getName());
                    startActivity(intent);
                })));
    }
}

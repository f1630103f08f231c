/*
 * Collects a recharge number, amount and operator, then sends the recharge after a PIN check. When
 * launched with from="mobile", tapping the operator field opens a picker built from the
 * mobile-type operators; otherwise the operator id and name arrive as extras and no picker is
 * attached. Recharge checks number, amount and operator in that order and then starts
 * PinPasswordMatcher. onActivityResult calls Recharge only when that screen returns result code 3
 * with flag set to true.
 */
package com.melvevia.rchanda.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvevia.rchanda.Api.Object.Operator;
import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Util.UtilMethods;

import java.util.ArrayList;

public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {

    EditText rechargeOperator, rechargeNumber, rechargeAmount;
    /**
     * Stays empty until an operator is picked or passed in; onClick blocks the recharge while it
     * is empty.
     */
    String operatorId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Recharge");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        rechargeOperator = findViewById(R.id.rechargeOperator);
        rechargeNumber = findViewById(R.id.rechargeNumber);
        rechargeAmount = findViewById(R.id.rechargeAmount);
        findViewById(R.id.rechargeButton).setOnClickListener(this);
        // Comparing the literal first makes a missing from extra take the else branch instead of
        // throwing.
        if ("mobile".equals(getIntent().getStringExtra("from"))) {
            rechargeOperator.setOnClickListener(this);
        } else {
            operatorId = getIntent().getStringExtra("operatorId");
            rechargeOperator.setText(getIntent().getStringExtra("operatorName"));
        }
    }

    @Override
    public void onClick(View view) {
        // The operator field reaches this branch only when onCreate attached this listener, that
        // is, in mobile mode.
        if (view == rechargeOperator) {
            UtilMethods.INSTANCE.getOperators(this, (response, raw) -> {
                // Keeps only the operators whose type equals "mobile", ignoring case.
                final ArrayList<Operator> operators = response.getTable("mobile");
                String[] names = new String[operators.size()];
                // names is filled in the same order as operators, so the dialog's index which
                // points to the matching Operator.
                for (int i = 0; i < names.length; i++) {
                    names[i] = operators.get(i).getName();
                }
                new AlertDialog.Builder(this).setTitle("Operator").setItems(names, (dialog, which) -> {
                    operatorId = operators.get(which).getID();
                    rechargeOperator.setText(names[which]);
                    // Clears any earlier "Select an operator" error once a choice is made.
                    rechargeOperator.setError(null);
                }).show();
            });
        } else if (rechargeNumber.getText().toString().trim().isEmpty()) {
            rechargeNumber.setError(getString(R.string.err_msg_mobile));
        } else if (rechargeAmount.getText().toString().trim().isEmpty()) {
            rechargeAmount.setError(getString(R.string.err_msg_amount));
        } else if (operatorId.isEmpty()) {
            rechargeOperator.setError("Select an operator");
        } else {
            // Request code 3; onActivityResult tests only the result code, which must also be 3.
            startActivityForResult(new Intent(this, PinPasswordMatcher.class), 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result code 3 and a true flag extra are needed before any money call is made.
        if (resultCode == 3 && data.getBooleanExtra("flag", false)) {
            // Sends number, amount and operator id, with six empty strings for the remaining
            // arguments.
            UtilMethods.INSTANCE.Transaction(this, UtilMethods.INSTANCE.api().Recharge(UtilMethods.INSTANCE.mobile(this),
                    UtilMethods.INSTANCE.password(this), rechargeNumber.getText().toString().trim(),
                    rechargeAmount.getText().toString().trim(), operatorId, "", "", "", "", "", ""));
        }
    }
}

/*
 * Shows the recharge report, either for all recharges or, when started with response="specific",
 * for one number typed into a prompt dialog. Both paths end in load, which calls
 * LastRechargeStatus with that number or with an empty string.
 */
package com.melvevia.rchanda.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Util.UtilMethods;

public class RechargeHistory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods.INSTANCE.reportScreen(this, "Recharge Report");
        if ("specific".equals(getIntent().getStringExtra("response"))) {
            View popupView = getLayoutInflater().inflate(R.layout.downline_balance_check, null);
            final EditText number = popupView.findViewById(R.id.downlineMobileNumber);
            ((AppCompatTextView) popupView.findViewById(R.id.message)).setText("Recharged Number");
            final Dialog dialog = new Dialog(this);
            // Back and outside taps cannot dismiss the prompt; its Cancel button closes the whole
            // screen instead.
            dialog.setCancelable(false);
            dialog.setContentView(popupView);
            popupView.findViewById(R.id.cancelButton).setOnClickListener(view -> finish());
            popupView.findViewById(R.id.okButton).setOnClickListener(view -> {
                // A blank number keeps the dialog open with an error, so load never receives an
                // empty string on this path.
                if (number.getText().toString().trim().isEmpty()) {
                    number.setError(getString(R.string.err_msg_mobile));
                } else {
                    // Dismissed before loading so the prompt no longer covers the report.
                    dialog.dismiss();
                    load(number.getText().toString().trim());
                }
            });
            dialog.show();
        } else {
            // An empty number is sent when no specific number was asked for.
            load("");
        }
    }

    /**
     * Passes the number plus three empty arguments to LastRechargeStatus; report fills the screen
     * with no row callback.
     */
    private void load(String number) {
        UtilMethods.INSTANCE.report(this, UtilMethods.INSTANCE.api().LastRechargeStatus(UtilMethods.INSTANCE.mobile(this),
                UtilMethods.INSTANCE.password(this), number, "", "", ""), null);
    }
}

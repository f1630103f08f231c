/*
 * Sends wallet funds to the downline member described by the intent extras, reusing the
 * single-field dialog layout with its field holding the amount. Send requires a non-empty amount
 * and then starts PinPasswordMatcher. Only result code 3 with flag true calls FundTransfer, with
 * the stored credentials, the member's mobile, the amount, "1" and an empty string.
 */
package com.melvevia.rchanda.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Util.UtilMethods;

public class WalletTransfer extends AppCompatActivity implements View.OnClickListener {

    EditText amount;
    /**
     * The target member's mobile, taken from the dis_name extra and sent as the FundTransfer
     * recipient.
     */
    String memberMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downline_balance_check);
        // Requires extras; getExtras() returns null when the starting intent carries none.
        Bundle extras = getIntent().getExtras();
        memberMobile = extras.getString("dis_name");
        ((AppCompatTextView) findViewById(R.id.message)).setText("Wallet Transfer\nName : " + extras.getString("member_name")
                + "\nMobile : " + memberMobile + "\nBalance : " + extras.getString("balance"));
        // The layout's mobile-number field is reused as the amount input, with its hint changed.
        amount = findViewById(R.id.downlineMobileNumber);
        amount.setHint("Amount");
        AppCompatButton okButton = findViewById(R.id.okButton);
        okButton.setText("Send");
        okButton.setOnClickListener(this);
        findViewById(R.id.cancelButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Cancel is tested first, so it closes the screen whatever the amount field holds.
        if (view.getId() == R.id.cancelButton) {
            finish();
        } else if (amount.getText().toString().trim().isEmpty()) {
            amount.setError(getString(R.string.err_msg_amount));
        } else {
            // Request code 3; onActivityResult tests only the result code, which must also be 3.
            startActivityForResult(new Intent(this, PinPasswordMatcher.class), 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FundTransfer is called only after the PIN screen returns code 3 and a true flag.
        if (resultCode == 3 && data.getBooleanExtra("flag", false)) {
            UtilMethods.INSTANCE.Transaction(this, UtilMethods.INSTANCE.api().FundTransfer(UtilMethods.INSTANCE.mobile(this),
                    UtilMethods.INSTANCE.password(this), memberMobile, amount.getText().toString().trim(), "1", ""));
        }
    }
}

/*
 * Collects a payment request (transfer amount, account number, transaction ID, wallet type,
 * transfer mode and the party it is requested to) and sends it through UtilMethods.PaymentRequest.
 * onCreate finds the views, reads the saved balance JSON to set the starting wallet choice, and
 * routes every control to one onClick handler. The bank and role fields are filled only by bus
 * messages handled in onActivityActivityMessage, so the activity must be on the bus; onStart
 * registers it and onDestroy removes it. walletType, Mode and RequestedTo are shared state: the
 * radios and bus messages write them, and the submit reads them.
 */
package com.melvevia.rchanda.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.melvevia.rchanda.Api.Response.BalanceCheckResponse;
import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Util.ActivityActivityMessage;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.GlobalBus;
import com.melvevia.rchanda.Util.UtilMethods;
import com.melvevia.rchanda.usefull.CustomLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentRequest extends AppCompatActivity implements View.OnClickListener{

    /**
     * bankRole and bankFund are EditTexts used as tap targets; their text is set by bus messages,
     * not typed.
     */
    EditText number,txtTransactionID,bankRole,bankFund,txttranferAmount;
    RadioButton prepaid,utility;
    RadioButton NEFT,RTGS,Third_party_Transfer,Cheque,IMPS,Exchange,CASH_DEPOSIT;

    /**
     * Wallet code sent with the request: 1 for prepaid, 2 for utility.
     */
    String walletType;
    LinearLayout WalletType;
    /**
     * Set from the second comma-separated part of a bankSelectedRole message; until then the
     * request is sent with an empty string here.
     */
    String RequestedTo ="";
    /**
     * Mode code sent with the request, as set in onClick: 1 NEFT, 2 RTGS, 3 third-party, 4 cheque,
     * 5 IMPS, 6 exchange, 7 cash deposit; it starts at 5, the IMPS code.
     */
    String Mode="5";

    Button btnPaymentSubmit;

    //loader
    CustomLoader loader;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        getIds();
    }

    private void getIds() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Payment Request");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Translucent, title-less loader shown while a submit runs and passed into the request
        // call.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);

        txtTransactionID= findViewById(R.id.txtTransactionID);
        txttranferAmount= findViewById(R.id.txttranferAmount);
        number= findViewById(R.id.number);
        bankFund= findViewById(R.id.bankFund);
        bankRole= findViewById(R.id.bankRole);

        prepaid= findViewById(R.id.prepaid);
        NEFT= findViewById(R.id.NEFT);
        RTGS= findViewById(R.id.RTGS);
        Third_party_Transfer= findViewById(R.id.Third_Party);
        Cheque= findViewById(R.id.Cheque);
        IMPS= findViewById(R.id.IMPS);
        Exchange= findViewById(R.id.EC_Exchange);
        CASH_DEPOSIT= findViewById(R.id.CASH_DEPOSIT);


        utility= findViewById(R.id.utility);
        WalletType= findViewById(R.id.walletType);
        btnPaymentSubmit= findViewById(R.id.btnPaymentSubmit);

        SharedPreferences prefs = getSharedPreferences(
                ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);

        // Balance data saved earlier as JSON under balancePref, mapped by Gson onto
        // BalanceCheckResponse.
        String serviceData = prefs.getString(ApplicationConstant.INSTANCE.balancePref, null);
        Gson gson = new Gson();

        BalanceCheckResponse balanceCheckResponse = gson.fromJson(serviceData, BalanceCheckResponse.class);

        // Both branches leave walletType at 1; the prepaid radio is shown checked only when the
        // utility wallet value is non-empty, otherwise neither wallet radio starts checked.
        if (balanceCheckResponse.getUtilityWallet().equalsIgnoreCase(""))
        {
            walletType = "1";
        }
        else
        {
            prepaid.setChecked(true);
            walletType = "1";
        }


        // Runs after every findViewById above, since it calls setOnClickListener on each of those
        // fields.
        SetListener();
    }

    private void SetListener() {
        bankRole.setOnClickListener(this);
        bankFund.setOnClickListener(this);
        prepaid.setOnClickListener(this);
        utility.setOnClickListener(this);
        NEFT.setOnClickListener(this);
        RTGS.setOnClickListener(this);
        Third_party_Transfer.setOnClickListener(this);
        Cheque.setOnClickListener(this);
        IMPS.setOnClickListener(this);
        Exchange.setOnClickListener(this);
        CASH_DEPOSIT.setOnClickListener(this);
        btnPaymentSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // These are separate ifs, but a view matches at most one of them.
        if(view == bankRole)
        {
            Intent intent = new Intent(PaymentRequest.this, BankDetailList.class);
            // The from extra tells BankDetailList which list to open; this screen reads no
            // activity result, and the field is filled later by onActivityActivityMessage.
            intent.putExtra("from", "role");
            startActivity(intent);
        }
        if(view == bankFund)
        {
            Intent intent = new Intent(PaymentRequest.this, BankDetailList.class);
            intent.putExtra("from", "bank");
            startActivity(intent);
        }

        // Mode radios are toggled by hand: each branch checks its own button, sets its code and
        // unchecks the other six, so only the tapped mode stays checked. For example, tapping RTGS
        // sets Mode to 2 and clears NEFT, third-party, cheque, IMPS, exchange and cash deposit.
        if (view == NEFT)
        {
            NEFT.setChecked(true);
            Mode = "1";
            RTGS.setChecked(false);
            Third_party_Transfer.setChecked(false);
            Cheque.setChecked(false);
            IMPS.setChecked(false);
            Exchange.setChecked(false);
            CASH_DEPOSIT.setChecked(false);
        }

        if (view == RTGS)
        {
            RTGS.setChecked(true);
            Mode = "2";
            NEFT.setChecked(false);
            Third_party_Transfer.setChecked(false);
            Cheque.setChecked(false);
            IMPS.setChecked(false);
            Exchange.setChecked(false);
            CASH_DEPOSIT.setChecked(false);
        }

        if (view == Third_party_Transfer)
        {
            Third_party_Transfer.setChecked(true);
            Mode = "3";
            NEFT.setChecked(false);
            RTGS.setChecked(false);
            Cheque.setChecked(false);
            IMPS.setChecked(false);
            Exchange.setChecked(false);
            CASH_DEPOSIT.setChecked(false);
        }

        if (view == Cheque)
        {
            Cheque.setChecked(true);
            Mode = "4";
            NEFT.setChecked(false);
            RTGS.setChecked(false);
            Third_party_Transfer.setChecked(false);
            IMPS.setChecked(false);
            Exchange.setChecked(false);
            CASH_DEPOSIT.setChecked(false);
        }

        if (view == IMPS)
        {
            IMPS.setChecked(true);
            Mode = "5";
            NEFT.setChecked(false);
            RTGS.setChecked(false);
            Third_party_Transfer.setChecked(false);
            Cheque.setChecked(false);
            Exchange.setChecked(false);
            CASH_DEPOSIT.setChecked(false);
        }

        if (view == Exchange)
        {
            Exchange.setChecked(true);
            Mode = "6";
            NEFT.setChecked(false);
            RTGS.setChecked(false);
            Third_party_Transfer.setChecked(false);
            Cheque.setChecked(false);
            IMPS.setChecked(false);
            CASH_DEPOSIT.setChecked(false);
        }

        if (view == CASH_DEPOSIT)
        {
            CASH_DEPOSIT.setChecked(true);
            Mode = "7";
            NEFT.setChecked(false);
            RTGS.setChecked(false);
            Third_party_Transfer.setChecked(false);
            Cheque.setChecked(false);
            IMPS.setChecked(false);
            Exchange.setChecked(false);
        }

        //wallet type check listener
        if (view == prepaid)
        {
            // The two wallet radios are paired the same way, each tap checking one and unchecking
            // the other.
            prepaid.setChecked(true);
            walletType = "1";
            utility.setChecked(false);
        }

        if (view == utility)
        {
            prepaid.setChecked(false);
            walletType = "2";
            utility.setChecked(true);
        }

        if(view == btnPaymentSubmit)
        {
            // validationForm returns the number of empty required fields; only zero lets the
            // request go out.
            if (validationForm("") == 0)
            {
                if (UtilMethods.INSTANCE.isNetworkAvialable(this))
                {
                    // Made non-cancellable so neither back nor an outside tap dismisses it while
                    // the request is in flight.
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);

                    UtilMethods.INSTANCE.PaymentRequest(PaymentRequest.this,txttranferAmount.getText().toString().trim(),number.getText().toString().trim(),txtTransactionID.getText().toString().trim(),walletType,RequestedTo,Mode,loader);
                    // Disabled once the request is dispatched, so a second tap on this button
                    // cannot send it again.
                    btnPaymentSubmit.setEnabled(false);
                }
                else
                {
                    // With no network nothing is sent and the button stays enabled for a retry.
                    UtilMethods.INSTANCE.NetworkError(PaymentRequest.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            }
        }
    }

    /**
     * Checks that number, amount and transaction ID each have non-blank trimmed text, flagging
     * each empty one with an error. Each failing field requests focus in turn, so focus ends on
     * the last one; with number and transaction ID empty, the count is 2 and focus sits on the
     * transaction ID.
     */
    private int validationForm(String from) {
        int count = 0;

        if(number.getText() != null && number.getText().toString().trim().length() > 0) {
        } else {
            number.setError("Please enter valid number!!");
            number.requestFocus();
            ++count;
        }

        if(txttranferAmount.getText() != null && txttranferAmount.getText().toString().trim().length() > 0) {
        }
        else {
            txttranferAmount.setError("Please enter valid amount!!");
            txttranferAmount.requestFocus();
            ++count;
        }

        if(txtTransactionID.getText() != null && txtTransactionID.getText().toString().trim().length() > 0) {
        } else {
            txtTransactionID.setError("Please enter valid info!!");
            txtTransactionID.requestFocus();
            ++count;
        }

        return count;
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityActivityMessage)
    {
        // Messages carry two comma-separated values; for bankSelected, part 0 goes to bankFund and
        // part 1 to number, so "A,123" shows A as the bank and 123 as the account number.
        if (activityActivityMessage.getFrom().equalsIgnoreCase("bankSelected")) {
            String[] parts = activityActivityMessage.getMessage().split(",");

            bankFund.setText("" + parts[0]);
            number.setText("" + parts[1]);
        }
        else if (activityActivityMessage.getFrom().equalsIgnoreCase("bankSelectedRole"))
        {
            // For a role selection, part 0 is only shown in bankRole, while part 1 becomes
            // RequestedTo, the value actually submitted.
            String[] part = activityActivityMessage.getMessage().split(",");

            bankRole.setText("" + part[0]);
            RequestedTo = "" + part[1];
        }
        else if (activityActivityMessage.getFrom().equalsIgnoreCase("refreshvalue")) {

            // refreshvalue clears all five text fields but leaves RequestedTo, walletType and Mode
            // as they were.
            bankRole.setText("");
            bankFund.setText("");
            number.setText("");
            txtTransactionID.setText("");
            txttranferAmount.setText("");
        }
        else if (activityActivityMessage.getFrom().equalsIgnoreCase("BankDetails")) {

            // BankDetails clears everything except bankRole, so the chosen role and RequestedTo
            // survive.
            bankFund.setText("");
            number.setText("");
            txtTransactionID.setText("");
            txttranferAmount.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The activity is unregistered here rather than in onStop, so messages posted while
        // another screen such as BankDetailList is on top still reach it.
        GlobalBus.getBus().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again; registration happens only when
        // EventBus.getDefault() does not already list this activity.
        if (!EventBus.getDefault().isRegistered(this))
            GlobalBus.getBus().register(this);
    }
}

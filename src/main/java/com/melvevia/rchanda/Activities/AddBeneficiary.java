/*
 * Collects a new beneficiary's name, mobile number, bank and account number for the sender number
 * stored in shared preferences, and submits them through UtilMethods. Tapping the bank field opens
 * BankListScreen for a result that fills the bank id, name and short IFSC code, and sets whether
 * the verify button appears; verify sends the account number and short code to be checked.
 * ActivityActivityMessage events on the global bus drive the rest: "verifyBene" fills the name
 * field and sets the verified flag, and "beneAdded" clears the form and shows a status dialog
 * leading to the beneficiary list. Text watchers re-run the field checks on every edit to toggle
 * the two buttons.
 */
package com.melvevia.rchanda.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melvevia.rchanda.DMR.ui.BeneficiaryListScreen;
import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Util.ActivityActivityMessage;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.GlobalBus;
import com.melvevia.rchanda.Util.UtilMethods;
import com.melvevia.rchanda.usefull.CustomLoader;
import com.melvevia.rchanda.usefull.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles clicks for the bank field and both buttons itself; onClick tells them apart by comparing
 * the view against each field.
 */
public class AddBeneficiary extends AppCompatActivity implements View.OnClickListener {
    private EditText etBeneficiaryName, etBeneficiaryNumber, etAccountNumber,
            etIfscCode, etBank, etShortIfsc;
    private Button btAddBeneficiary, btVerify;
    /**
     * These four are set only from the BankListScreen result and emptied by setBlankValues; the
     * add button stays disabled until bankId, bankName and shortCode are all non-empty.
     */
    private String bankId = "";
    private String bankName = "";
    private String accVerification = "";
    private String shortCode = "";
    /**
     * Sent with the add request. Starts as "1", becomes "1" when a verify event carries text and
     * "0" when it carries none; setBlankValues leaves it unchanged.
     */
    private String verified = "1";
    /**
     * Sender the beneficiary is added under, read from preferences in getIds; null when the key is
     * absent.
     */
    String currentSenderNumber = "";
    /**
     * Shown before each UtilMethods request and passed along with it, made non-cancellable so the
     * user cannot dismiss it while the request runs.
     */
    CustomLoader loader;
    private TextInputLayout tilBenName, tilBenNo, tilBankName;
    private TextInputLayout tilAccNo;
    private TextView tvSenderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_beneficiary_list);
        // All view lookup and listener wiring happens here, so it must run after setContentView.
        getIds();

    }

    /**
     * Binds the views, creates the loader, shows the stored sender number, attaches the edit
     * watchers and then registers the click handlers.
     */
    private void getIds() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Add Beneficiary");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tvSenderNumber = findViewById(R.id.tv_senderNumber);
        etBeneficiaryName = findViewById(R.id.et_beneficiary_name);
        etBeneficiaryNumber = findViewById(R.id.et_beneficiary_number);
        etBank = findViewById(R.id.et_bank_list);
        etAccountNumber = findViewById(R.id.et_accountNumber);
        etShortIfsc = findViewById(R.id.et_short_ifscCode);
        etIfscCode = findViewById(R.id.et_ifsc);

        tilBenName = findViewById(R.id.til_beneficiary_name);
        tilBenNo = findViewById(R.id.til_beneficiary_number);
        tilBankName = findViewById(R.id.til_banklist);
        tilAccNo = findViewById(R.id.til_bank_account);
        btVerify = findViewById(R.id.bt_verify);
        btAddBeneficiary = findViewById(R.id.bt_Add_Beneficiary);

        loader = new CustomLoader(AddBeneficiary.this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences mPrefs = getSharedPreferences(
                ApplicationConstant.INSTANCE.prefNamePref, 0);

        currentSenderNumber = mPrefs.getString(
                ApplicationConstant.INSTANCE.senderNumberPref, null);

        tvSenderNumber.setText(currentSenderNumber);

        // Each watcher acts only in afterTextChanged, and only for its side effects on errors and
        // button state; the returned boolean changes nothing.
        etBeneficiaryName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!validateBeneName()) {
                    return;
                }
            }
        });
        // The mobile watcher only sets or clears the field error; it never touches either button.
        etBeneficiaryNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!validateMobileNo()) {
                    return;
                }
            }
        });
        // Account edits are the only edits that can enable or disable the verify button.
        etAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!validateAccount()) {
                    return;
                }
            }
        });


        setListners();
    }

    /**
     * Clicks on the bank field open the bank picker instead of taking typed input as the trigger.
     */
    public void setListners() {
        etBank.setOnClickListener(this);
        btVerify.setOnClickListener(this);
        btAddBeneficiary.setOnClickListener(this);
    }

    /**
     * A blank account shows an error, disables both buttons and returns false. Otherwise verify is
     * enabled, and add stays enabled only if the name is non-blank and a bank with a short code
     * has been picked; for example, account and name typed but no bank chosen leaves add disabled.
     * Returns true whenever the account is non-blank.
     */
    private boolean validateAccount() {
        if (etAccountNumber.getText().toString().trim().isEmpty()) {
            tilAccNo.setError(getString(R.string.err_msg_account));
            etAccountNumber.requestFocus();
            btVerify.setEnabled(false);
            btAddBeneficiary.setEnabled(false);
            return false;
        } else {
            btVerify.setEnabled(true);
            btAddBeneficiary.setEnabled(true);
            if (etBeneficiaryName.getText().toString() != null && etBeneficiaryName.getText().toString().trim().length() > 0 && bankId != null && bankId.length() > 0 && bankName != null && bankName.length() > 0 && shortCode != null && shortCode.length() > 0) {
                tilAccNo.setErrorEnabled(false);
                btAddBeneficiary.setEnabled(true);
            } else {
                tilAccNo.setErrorEnabled(false);
                btAddBeneficiary.setEnabled(false);
            }
        }
        return true;
    }

    /**
     * Counterpart of validateAccount for the name: a blank name disables only the add button. A
     * non-blank name enables add only if the account is non-blank and bankId, bankName and
     * shortCode are set; the verify button is never changed here.
     */
    private boolean validateBeneName() {
        if (etBeneficiaryName.getText().toString().trim().isEmpty()) {
            tilBenName.setError(getString(R.string.err_msg_ben_name));
            etBeneficiaryName.requestFocus();
            btAddBeneficiary.setEnabled(false);
            return false;
        } else {
            if (etAccountNumber.getText().toString() != null && etAccountNumber.getText().toString().trim().length() > 0 && bankId != null && bankId.length() > 0 && bankName != null && bankName.length() > 0 && shortCode != null && shortCode.length() > 0) {
                tilBenName.setErrorEnabled(false);
                btAddBeneficiary.setEnabled(true);
            } else {
                tilBenName.setErrorEnabled(false);
                btAddBeneficiary.setEnabled(false);
            }


        }
        return true;
    }

    /**
     * Checks in order: blank, fewer than 10 characters after trimming, then
     * UtilMethods.isValidMobile; the first failure sets its error and returns false, so "98765"
     * fails on length before the pattern check. It never changes button state, and onClick calls
     * it directly to gate the add request.
     */
    private boolean validateMobileNo() {
        if (etBeneficiaryNumber.getText().toString().trim().isEmpty()) {
            tilBenNo.setError(getString(R.string.err_msg_mobile));
            return false;
        } else if (etBeneficiaryNumber.getText() != null && etBeneficiaryNumber.getText().toString().trim().length() < 10) {
            tilBenNo.setError(getString(R.string.err_msg_mobile_length));
            return false;
        } else if (!UtilMethods.INSTANCE.isValidMobile(etBeneficiaryNumber.getText().toString().trim())) {
            tilBenNo.setError(getString(R.string.err_msg_valid_mobile));
            return false;
        } else if (etBeneficiaryNumber.getText() != null && etBeneficiaryNumber.getText().toString().trim().length() > 0
                && UtilMethods.INSTANCE.isValidMobile(etBeneficiaryNumber.getText().toString().trim()) && etBeneficiaryNumber.getText().toString().trim().length() >= 10) {
            tilBenNo.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Sends nothing without network; it shows the network error dialog instead.
     */
    public void hitApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(AddBeneficiary.this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // The full IFSC is the short code field followed by the typed remainder, e.g. "AB" and
            // "123" give "AB123".
            String ifscCode = etShortIfsc.getText().toString().trim() + etIfscCode.getText().toString().trim();
            // verified and bankId are sent as they stand; apart from the mobile check in onClick,
            // no field check runs right before this call.
            UtilMethods.INSTANCE.AddBeneficiary(AddBeneficiary.this,
                    currentSenderNumber,
                    etBeneficiaryName.getText().toString().trim(),
                    etBeneficiaryNumber.getText().toString().trim(),
                    etAccountNumber.getText().toString().trim(),
                    ifscCode,
                    verified,
                    bankId,
                    loader);

        } else {
            UtilMethods.INSTANCE.NetworkError(AddBeneficiary.this, getResources().getString(R.string.err_msg_network_title),
                    getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Sends the account number with the short code of the picked bank, not the typed IFSC
     * remainder; onActivityActivityMessage handles the "verifyBene" event.
     */
    public void hitVerifyApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(AddBeneficiary.this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);

            UtilMethods.INSTANCE.VerifyBeneficiary(AddBeneficiary.this,
                    currentSenderNumber,
                    etAccountNumber.getText().toString().trim(), shortCode,
                    loader);

        } else {
            UtilMethods.INSTANCE.NetworkError(AddBeneficiary.this, getResources().getString(R.string.err_msg_network_title),
                    getResources().getString(R.string.err_msg_network));
        }

    }

    /**
     * The ifs are independent, but each compares against a different view, so at most one acts per
     * click. Add sends only if validateMobileNo passes at click time, even when the other
     * validators have enabled the button.
     */
    @Override
    public void onClick(View v) {
        if (v == etBank) {
            Intent transactionIntent = new Intent(AddBeneficiary.this, BankListScreen.class);
            // Request code 1 must match the check in onActivityResult.
            startActivityForResult(transactionIntent, 1);
        }

        if (v == btAddBeneficiary && validateMobileNo()) {

            hitApi();

        }


        if (v == btVerify) {
            // Any non-zero count means the account or the bank field is blank.
            int validation = validationVerifyBeneficiary("");
            if (validation == 0) {
                hitVerifyApi();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 is accepted; a cancel (result code 0) keeps the
        // previous bank choice.
        if (resultCode == 1 && requestCode == 1) {
            bankId = data.getExtras().getString("bankId");
            bankName = data.getExtras().getString("bankName");
            accVerification = data.getExtras().getString("accVerification");
            shortCode = data.getExtras().getString("shortCode");
            etBank.setText("" + bankName);
            // With no short code the prefix field is cleared, so the whole IFSC must come from the
            // typed field.
            if (shortCode != null && shortCode.length() > 0) {
                etShortIfsc.setText("" + shortCode);
            } else {
                etShortIfsc.setText("");
            }

            // Banks marked "Yes" in any case get the verify button. Otherwise verify is hidden,
            // and both IFSC fields are shown with the typed field enabled.
            if (accVerification.equalsIgnoreCase("Yes")) {
                btVerify.setVisibility(View.VISIBLE);
            } else {
                btVerify.setVisibility(View.GONE);
                etIfscCode.setEnabled(true);
                etShortIfsc.setVisibility(View.VISIBLE);
                etIfscCode.setVisibility(View.VISIBLE);

            }


        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on the global bus so that onActivityActivityMessage receives
        // results; onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage activityMessage) {
        // Dispatches on getMessage and reads getFrom as the payload: status text for "beneAdded",
        // response text for "verifyBene". Any other message is ignored.
        if (activityMessage.getMessage().equalsIgnoreCase("beneAdded")) {
            // The form is cleared before the dialog shows, so it is empty whether the user
            // confirms or stays.
            setBlankValues();
            SweetAlertDialog sweetAlertDialogLogout =
                    new SweetAlertDialog(AddBeneficiary.this,
                            SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            sweetAlertDialogLogout.setContentText(activityMessage.getFrom()).setTitleText("Status-")

                    .setCustomImage(R.drawable.ic_check_circle_black_24dp).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    // Confirming the dialog opens the beneficiary list.
                    Utils.goOtherActivity(AddBeneficiary.this, BeneficiaryListScreen.class);
                    sDialog.dismiss();

                }
            }).show();
        } else if (activityMessage.getMessage().equalsIgnoreCase("verifyBene")) {
            Log.e("verifyBene ", " verifyBene " + activityMessage.getFrom());
            if (activityMessage.getFrom() != null && activityMessage.getFrom().length() > 0) {
                // Keeps the text before the success phrase as the holder's name, e.g. "RAM KUMAR
                // Account Validated Successfully" gives "RAM KUMAR". If the phrase is missing, the
                // whole text is used; the phrase alone gives an empty name.
                String[] parts = activityMessage.getFrom().split("Account Validated Successfully", -1);
                etBeneficiaryName.setText("" + parts[0]);
                verified = "1";
                Log.e("verifyBene ", " verifyBene " + activityMessage.getFrom());
            } else {
                // An empty payload is written as the name and marks the account unverified.
                etBeneficiaryName.setText("" + activityMessage.getFrom());
                verified = "0";
            }

        }
    }

    /**
     * Clears the form after a successful add, the picked bank included, so the next add needs a
     * new bank pick.
     */
    private void setBlankValues() {
        // The chained assignment empties all three bank values, so add stays disabled until a new
        // bank is picked.
        bankId = bankName = shortCode = "";
        etAccountNumber.setText("");
        etBeneficiaryName.setText("");
        etBeneficiaryNumber.setText("");
        etIfscCode.setText("");
        etShortIfsc.setText("");
        etBank.setText("");
        btVerify.setVisibility(View.GONE);
        btAddBeneficiary.setEnabled(false);

    }


    /**
     * Adds one for a blank account and one for a blank bank field, so the result is 0, 1 or 2.
     * Both fields show inline errors, and when both fail, focus ends on the bank field because it
     * is checked last.
     */
    public int validationVerifyBeneficiary(String daysCheck) {
        int validationCount = 0;
        try {

            if (etAccountNumber.getText() == null || etAccountNumber.getText().toString().trim().length() <= 0) {
                etAccountNumber.setError(getResources().getString(R.string.err_msg_account));
                etAccountNumber.requestFocus();
                validationCount = validationCount + 1;
            }
            if (etBank.getText() == null || etBank.getText().toString().trim().length() <= 0) {
                etBank.setError(getResources().getString(R.string.err_msg_bank));
                etBank.requestFocus();
                validationCount = validationCount + 1;
            }

        } catch (Exception e) {
            // An exception is logged, and the count reached so far is returned.
            Log.v("Error", e.getMessage());
        }
        return validationCount;
    }

}

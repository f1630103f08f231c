/*
 * Runs the home dashboard as an activity. onCreate compares the installed version name with a Play
 * Store version name, builds the toolbar, binds views and click listeners through getIds, then
 * starts several UtilMethods network calls that share one CustomLoader. Their results come back as
 * event-bus messages: "videogallery" fills the banner pager and its dots and starts
 * auto-scrolling, and "balanceUpdate" reloads the prepaid balance from shared preferences. Tiles
 * and report buttons open other activities, some gated by values cached in shared preferences.
 * Role ids "4" and "8" get a different menu, a hidden exchange tile and a DMR tile driven by the
 * cached balance response.
 */
package com.melvevia.rchanda.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.rampo.updatechecker.UpdateChecker;
import com.melvevia.rchanda.Activities.AddBeneficiary;
import com.melvevia.rchanda.Activities.DMRLogin;
import com.melvevia.rchanda.Activities.DMRReport;
import com.melvevia.rchanda.Activities.DisputeReport;
import com.melvevia.rchanda.Activities.FundRecReport;
import com.melvevia.rchanda.Activities.LedgerReport;
import com.melvevia.rchanda.Activities.PaymentRequest;
import com.melvevia.rchanda.Activities.RechargeActivity;
import com.melvevia.rchanda.Activities.RechargeHistory;
import com.melvevia.rchanda.Activities.RechargeProviderActivity;
import com.melvevia.rchanda.Api.Response.BalanceCheckResponse;
import com.melvevia.rchanda.Api.Response.Banner;
import com.melvevia.rchanda.Api.Response.ChildBalance;
import com.melvevia.rchanda.Api.Response.VideoGalleryResponse;
import com.melvevia.rchanda.CommissionSlab.ui.CommissionScreen;
import com.melvevia.rchanda.DMR.ui.BeneficiaryListScreen;
import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Userlist.ui.DisMemberList;
import com.melvevia.rchanda.Util.ActivityActivityMessage;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.FragmentActivityMessage;
import com.melvevia.rchanda.Util.GlobalBus;
import com.melvevia.rchanda.Util.GooglePlayStoreAppVersionNameLoader;
import com.melvevia.rchanda.Util.UtilMethods;
import com.melvevia.rchanda.usefull.CustomLoader;
import com.melvevia.rchanda.usefull.Preferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Home extends AppCompatActivity implements View.OnClickListener {
    /**
     * Dashboard tiles bound in getIds; onClick tells them apart by comparing the clicked view's
     * identity with each field.
     */
    LinearLayout llPhone, llLandline, llDth, llBroadband, llWater, profile, llInsurance, llGas, llElectricity,
            support, llDMR, ll_logout, llAddBeneficiary, llExchnageMoney, llBeneficiaryList, llRequestMoney, dmrCategory;
    private LinearLayout dotsCount;
    /**
     * One "." TextView per banner page, built in GalleryList and recoloured by the page-change
     * listener to mark the current page.
     */
    public static TextView[] mDotsText;
    /**
     * Page count read from the adapter in GalleryList; it sizes mDotsText and bounds the
     * recolouring loop.
     */
    private Integer mDotsCount;
    CustomPagerAdapter mCustomPagerAdapter;
    /**
     * Created when the activity object is constructed; it runs the banner auto-scroll callbacks,
     * and onDestroy clears them.
     */
    Handler handler = new Handler();
    ViewPager mViewPager;
    /**
     * Replaced by the parsed list on each "videogallery" message.
     */
    public ArrayList<Banner> imageList = new ArrayList<>();
    VideoGalleryResponse GalleryList = new VideoGalleryResponse();
    Button Notification;

    Preferences pref;
    CustomLoader loader;
    TextView balancePrepaid;
    LinearLayout balancePrepaidLayout;
    private Button btnLastTransaction, btnSpecificReport, btnLadgerReport, btnDisputeReport, btnfundRecReport, btndmrReport, btnuserDayBook, btncommisionSlab;
    private HorizontalScrollView HScrollVideos;

    /**
     * Play Store version name read in onCreate; an empty or null value skips the update check.
     */
    private String version = "";
    String versionName = "";
    /**
     * Stays -1 unless getVersionInfo reads the package info.
     */
    int versionCode = -1;
    TextView versioncode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        versioncode=findViewById(R.id.versioncode);

        pref = new Preferences(this);

        // Reads the static value as it stands at this moment; if it has not been filled yet, it is
        // null or empty and the update dialog is skipped.
        version = GooglePlayStoreAppVersionNameLoader.newVersion;

        // Any exception from logging the version is swallowed so onCreate continues.
        try {
            Log.e("versions", version);
        } catch (Exception e) {
        }

        // Must run before the comparison below, because it fills versionName.
        getVersionInfo();

        // Any difference counts, not just a newer store version: store "2.1" against installed
        // "2.0" shows the dialog, "2.0" against "2.0" does not, and a store value of "1.9" would
        // also show it.
        if (version != null && version.length() > 0 && !version.equals(versionName)) {
            UpdateChecker checker = new UpdateChecker(this);
            checker.showDialog("New Version Available");
            UpdateChecker.start();
        }

        setSupportActionBar(findViewById(R.id.toolbar));
        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        myToolbar.setTitle("  Home");
        // The toolbar is registered again after its title and colour are set directly on it.
        setSupportActionBar(myToolbar);
        // getIds creates the loader and binds every view, so it must come before VideoGalleryApi,
        // which shows that loader.
        getIds();
        VideoGalleryApi();
    }

    /**
     * Reads the installed version name and code, saves the name to preferences under the Version
     * key and shows it in the versioncode view.
     */
    private void getVersionInfo() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            pref.set(ApplicationConstant.INSTANCE.Version, versionName);
            pref.commit();
            versioncode.setText(versionName);

            // Runs from onCreate before getIds, so loader is still null when it is passed here.
            UtilMethods.INSTANCE.BalanceCheck(Home.this, loader);

            Log.e("vers", versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the full-screen translucent loader shared by every network call on this screen,
     * binds all views and then calls setListners, which needs them bound.
     */
    public void getIds() {
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        Notification = findViewById(R.id.ll_notification);
        dotsCount = findViewById(R.id.image_count);
        mViewPager = findViewById(R.id.pager);
        llPhone = findViewById(R.id.ll_phone);
        llLandline = findViewById(R.id.ll_landline);
        llDth = findViewById(R.id.ll_dth);
        llBroadband = findViewById(R.id.ll_broadband);
        llWater = findViewById(R.id.ll_water);
        profile = findViewById(R.id.profile);
        support = findViewById(R.id.support);
        llInsurance = findViewById(R.id.ll_insurance);
        llGas = findViewById(R.id.ll_gas);
        llElectricity = findViewById(R.id.ll_electricity);
        llDMR = findViewById(R.id.ll_dmr);

        ll_logout = findViewById(R.id.ll_logout);
        llAddBeneficiary = findViewById(R.id.ll_add_beneficiary);
        llBeneficiaryList = findViewById(R.id.ll_ben_list);
        llRequestMoney = findViewById(R.id.ll_request_money);
        dmrCategory = findViewById(R.id.dmrCategory);

        llExchnageMoney = findViewById(R.id.ll_exchange_money);

        btnLastTransaction = findViewById(R.id.btnLastTransaction);
        btnSpecificReport = findViewById(R.id.specificReport);
        btnLadgerReport = findViewById(R.id.ledgerReport);
        btnDisputeReport = findViewById(R.id.disputeReport);
        btnfundRecReport = findViewById(R.id.fundRecReport);
        btndmrReport = findViewById(R.id.dmrReport);
        btnuserDayBook = findViewById(R.id.userDayBook);
        btncommisionSlab = findViewById(R.id.commisionSlab);
        balancePrepaid = findViewById(R.id.balancePrepaid);
        balancePrepaidLayout = findViewById(R.id.balancePrepaidLayout);
        setListners();
    }

    /**
     * Parses the balance JSON cached in shared preferences and shows its prepaid wallet value;
     * concatenating with "" means a null wallet value is shown as the text "null".
     */
    public void SetBalance() {
        String balance = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.balancePref, null);
        Gson gson = new Gson();
        BalanceCheckResponse res = gson.fromJson(balance, BalanceCheckResponse.class);
        String prepaid = res.getPrepaidWallet();
        Log.e("balanceUpdate", " balanceUpdate " + res.getPrepaidWallet());
        balancePrepaid.setText("" + prepaid);
    }

    /**
     * Called by the event bus for every ActivityActivityMessage; only a "balanceUpdate" source,
     * compared ignoring case, refreshes the balance.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage event) {
        if (event.getFrom().equalsIgnoreCase("balanceUpdate")) {
            SetBalance();
        }
    }

    /**
     * Shows a non-cancelable dialog asking for a downline mobile number; Cancel closes it, and OK
     * passes the trimmed number, the dialog and the loader to CheckBalanceDownline.
     */
    public void downlineBalance(Context context) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.downline_balance_check, null);
         EditText downlineMobileNumber = popupView.findViewById(R.id.downlineMobileNumber);

        AppCompatButton okButton = popupView.findViewById(R.id.okButton);
        AppCompatButton cancelButton = popupView.findViewById(R.id.cancelButton);
        final Dialog dialog = new Dialog(Home.this);
        dialog.setCancelable(false);
        dialog.setContentView(popupView);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length test runs before trimming, so input of only spaces passes and is sent
                // as an empty string.
                if (downlineMobileNumber.getText() != null && downlineMobileNumber.getText().length() > 0) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(Home.this)) {
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        UtilMethods.INSTANCE.CheckBalanceDownline(Home.this, downlineMobileNumber.getText().toString().trim(),dialog,"",
                                loader);

                    } else {
                        // Offline, a dialog is shown and the input dialog stays open.
                        UtilMethods.INSTANCE.dialogOk(Home.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network), 2);
                    }

                } else {
                    downlineMobileNumber.setError("Please enter a valid mobile number !!");
                    downlineMobileNumber.requestFocus();
                }
            }
        });

        dialog.show();
    }

    /**
     * Menu refresh: shows the loader, then requests the balance and notifications with the same
     * loader; offline it shows an error dialog.
     */
    public void BalanceRefresh() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.BalanceCheck(Home.this, loader);
            UtilMethods.INSTANCE.GetNotification(Home.this, loader);
        } else {
            UtilMethods.INSTANCE.dialogOk(this, getResources().getString(R.string.err_msg_network), getResources().getString(R.string.err_msg_network_title), 2);
        }
    }


    /**
     * Menu operator update: shows the loader and hands it to startingOperatorService; offline it
     * shows an error dialog.
     */
    public void UpdateOperator() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.startingOperatorService(Home.this, loader);
        } else {
            UtilMethods.INSTANCE.dialogOk(this, getResources().getString(R.string.err_msg_network), getResources().getString(R.string.err_msg_network_title), 2);
        }
    }

    /**
     * Shows a downline balance response in the same dialog layout, with the number field and
     * Cancel hidden so that OK just closes it.
     */
    public void CheckBalanceDownline(String balanceCheckresponse, Context context) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.downline_balance_check, null);
        EditText downlineMobileNumber = popupView.findViewById(R.id.downlineMobileNumber);
        AppCompatTextView message = popupView.findViewById(R.id.message);
        AppCompatButton okButton = popupView.findViewById(R.id.okButton);
        AppCompatButton cancelButton = popupView.findViewById(R.id.cancelButton);
        final Dialog dialog = new Dialog(Home.this);
        dialog.setCancelable(false);
        dialog.setContentView(popupView);

        Gson gson = new Gson();
        BalanceCheckResponse downlineBalanceResponse = gson.fromJson(balanceCheckresponse, BalanceCheckResponse.class);

        // Uses the first child entry, so the response must hold a non-empty child balance list.
        ChildBalance balance = downlineBalanceResponse.getChildBalance().get(0);

        // For example, name "Ravi", prepaid "100" and utility "50" give three lines: "Name :
        // Ravi", "Prepaid Balance : 100", "Utility Balance : 50".
        String downlineBalance = "Name : "+balance.getName()+"\nPrepaid Balance : "+balance.getPrepaidWallet()+"\nUtility Balance : "+balance.getUtilityWallet();
        cancelButton.setVisibility(View.GONE);
        downlineMobileNumber.setVisibility(View.GONE);
        message.setText(""+downlineBalance);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Starts the gallery, balance, bank detail and notification requests on one shared loader;
     * their results come back later as event-bus messages, not return values.
     */
    public void VideoGalleryApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(Home.this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            // The catch only covers exceptions thrown while starting the calls, and the stack
            // trace is just printed.
            try {
                UtilMethods.INSTANCE.VideoGallery(Home.this, loader);
                UtilMethods.INSTANCE.BalanceCheck(Home.this, loader);
                UtilMethods.INSTANCE.BankDetail(Home.this, loader);
                UtilMethods.INSTANCE.GetNotification(Home.this, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline, none of the four requests is started.
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }


    /**
     * Routes each tile and report button to onClick, then sets tile visibility from the user's
     * role.
     */
    private void setListners() {
        llPhone.setOnClickListener(this);
        llLandline.setOnClickListener(this);
        llDth.setOnClickListener(this);
        Notification.setOnClickListener(this);
        llBroadband.setOnClickListener(this);
        profile.setOnClickListener(this);
        support.setOnClickListener(this);
        llInsurance.setOnClickListener(this);
        llGas.setOnClickListener(this);
        llElectricity.setOnClickListener(this);
        llDMR.setOnClickListener(this);

        ll_logout.setOnClickListener(this);
        llAddBeneficiary.setOnClickListener(this);
        llBeneficiaryList.setOnClickListener(this);
        llRequestMoney.setOnClickListener(this);
        llExchnageMoney.setOnClickListener(this);
        btnLastTransaction.setOnClickListener(this);
        btnSpecificReport.setOnClickListener(this);
        btnLadgerReport.setOnClickListener(this);
        btnDisputeReport.setOnClickListener(this);
        btnfundRecReport.setOnClickListener(this);
        btndmrReport.setOnClickListener(this);
        btnuserDayBook.setOnClickListener(this);
        btncommisionSlab.setOnClickListener(this);


        // Retailer-side roles "4" and "8" hide the exchange tile and use the cached balance
        // response for DMR visibility and account status.
        if (UtilMethods.INSTANCE.getRoleId(this).equalsIgnoreCase("4") || UtilMethods.INSTANCE.getRoleId(this).equalsIgnoreCase("8")) {
            llExchnageMoney.setVisibility(View.GONE);
            String dmrSts = "";
            String userStatus = "";
            try {
                // With no cached response, Gson returns null, the getter call throws and is
                // caught, and both statuses stay "".
                String stringResponse = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.balancePref, null);
                Gson gson = new Gson();
                BalanceCheckResponse balanceCheckResponse = gson.fromJson(stringResponse, BalanceCheckResponse.class);
                dmrSts = balanceCheckResponse.getDmrSts();
                userStatus = balanceCheckResponse.getUserStatus();

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Log.e("dme", "dmest " + dmrSts + " userst " + userStatus);
                // A status of "1" shows the DMR category; "" hides it. If the getter returned
                // null, the equality call throws, the catch below absorbs it and the layout's
                // visibility is left as is.
                if (dmrSts.equalsIgnoreCase("1")) {
                    dmrCategory.setVisibility(View.VISIBLE);
                } else {
                    dmrCategory.setVisibility(View.GONE);
                }
                // A user status of "0" logs the user out immediately from this screen.
                if (userStatus.equalsIgnoreCase("0")) {
                  UtilMethods.INSTANCE.logout(Home.this);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Every other role sees the exchange tile and no DMR category.
            dmrCategory.setVisibility(View.GONE);
            llExchnageMoney.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == llPhone) {
            Intent intent = new Intent(Home.this, RechargeActivity.class);
            intent.putExtra("from", "mobile");
            intent.putExtra("type", "prepaid");
            startActivity(intent);
        }
        if (view == llLandline) {
            Intent intent = new Intent(Home.this, RechargeProviderActivity.class);
            intent.putExtra("from", "landline");
            startActivity(intent);
        }
        if (view == llDth) {
            Intent intent = new Intent(Home.this, RechargeProviderActivity.class);
            intent.putExtra("from", "dth");
            startActivity(intent);
        }
        if (view == llBroadband) {
            Intent intent = new Intent(Home.this, RechargeProviderActivity.class);
            intent.putExtra("from", "broadband");
            startActivity(intent);
        }
        if (view == profile) {
            Intent i = new Intent(Home.this, ProfileDashboard.class);
            startActivity(i);
        }
        // Opened as a dialog fragment with tag "1" on the support fragment manager.
        if (view == Notification) {
            NotificationFragment notificationFragment = new NotificationFragment();
            notificationFragment.show(getSupportFragmentManager(), "1");
        }
        if (view == support) {
            Intent supportIntent = new Intent(Home.this, SupportDashboard.class);
            startActivity(supportIntent);
        }
        if (view == llElectricity) {
            Intent intent = new Intent(Home.this, RechargeProviderActivity.class);
            intent.putExtra("from", "electricity");
            startActivity(intent);
        }
        if (view == llDMR) {
            Intent i = new Intent(Home.this, DMRLogin.class);
            startActivity(i);
        }

        // Logout takes two taps: confirm switches the dialog to a success state, and only its OK
        // calls logout and dismisses it.
        if (view == ll_logout) {
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            pDialog.setTitleText("Are you sure?")
                    .setCancelText("No,cancel!")
                    .setConfirmText("Yes,logout!")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Cancel turns the same dialog into an error state with a single OK
                            // and no custom listeners.
                            sDialog
                                    .setTitleText("Cancelled!")
                                    .setConfirmText("OK")
                                    .showCancelButton(false)
                                    .setCancelClickListener(null)
                                    .setConfirmClickListener(null)
                                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.setTitleText("Logout Successfully!")
                                    .setConfirmText("OK")
                                    .showCancelButton(false)
                                    .setCancelClickListener(null)
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                           UtilMethods.INSTANCE.logout(Home.this);
                                            sDialog.dismiss();
                                        }
                                    })
                                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        }
                    })
                    .show();
        }

        // Beneficiary screens need a saved sender number; a missing or empty value shows the
        // err_dmr_login message instead.
        if (view == llBeneficiaryList) {
            String numbr = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.senderNumberPref, null);
            if (numbr != null && numbr.length() > 0) {
                Intent i = new Intent(Home.this, BeneficiaryListScreen.class);
                startActivity(i);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_dmr_login));
            }
        }
        if (view == llAddBeneficiary) {
            String numbr = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.senderNumberPref, null);
            if (numbr != null && numbr.length() > 0) {
                Intent intent = new Intent(Home.this, AddBeneficiary.class);
                startActivity(intent);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_dmr_login));
            }
        }
        if (view == btnLastTransaction) {
            Intent intent = new Intent(Home.this, RechargeHistory.class);
            startActivity(intent);
        }
        // Opens the same history screen as the last-transaction button, but with response
        // "specific" and an empty from.
        if (view == btnSpecificReport) {
            Intent intent = new Intent(Home.this, RechargeHistory.class);
            intent.putExtra("response", "specific");
            intent.putExtra("from", "");
            startActivity(intent);
        }
        if (view == btnLadgerReport) {
            Intent intent = new Intent(Home.this, LedgerReport.class);
            startActivity(intent);
        }
        if (view == btnDisputeReport) {
            Intent intent = new Intent(Home.this, DisputeReport.class);
            startActivity(intent);
        }
        if (view == btnfundRecReport) {
            Intent intent = new Intent(Home.this, FundRecReport.class);
            startActivity(intent);
        }
        if (view == btncommisionSlab) {
            Intent intent = new Intent(Home.this, CommissionScreen.class);
            startActivity(intent);
        }
        // Also gated by the saved sender number.
        if (view == btndmrReport) {
            String numbr = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.senderNumberPref, null);
            if (numbr != null && numbr.length() > 0) {
                Intent intent = new Intent(Home.this, DMRReport.class);
                startActivity(intent);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_dmr_login));
            }
        }
        // Checks the network before opening the day-book dialog.
        if (view == btnuserDayBook) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(Home.this)) {
                UtilMethods.INSTANCE.OpenDaybookDialog(Home.this);
            } else {
                UtilMethods.INSTANCE.dialogOk(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network), 2);
            }
        }
        if (view == llRequestMoney) {
            // The bank list is read from preferences, where VideoGalleryApi's BankDetail request
            // is expected to have left it, and is passed on as a raw string extra.
            String bankResponse = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.bankDetailListPref, null);
            if (bankResponse != null && bankResponse.length() > 0) {
                Intent intent = new Intent(Home.this, PaymentRequest.class);
                intent.putExtra("bank_response", bankResponse);
                startActivity(intent);
            } else {
                // With no cached bank list, an error dialog with the err_bank message is shown.
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_bank));
            }
        }

        if (view == llExchnageMoney) {
            Intent intent = new Intent(Home.this, DisMemberList.class);
            startActivity(intent);
        }

    }


    // Advances the banner pager every two seconds, wrapping back to the first page.
    private void postDelayedScrollNext() {
        handler.postDelayed(new Runnable() {
            public void run() {
                // The pager is looped by hand: on the last page it jumps back to page 0, otherwise
                // it moves one page forward. Each run then schedules the next one, so the loop
                // keeps going every two seconds until onDestroy removes it. This method is called
                // again every time a "videogallery" message brings a non-empty list, so each
                // reload adds another repeating callback on the same handler.
                if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1) {
                    mViewPager.setCurrentItem(0);
                    postDelayedScrollNext();
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                    postDelayedScrollNext();
                }
            }
        }, 2000);
    }

    /**
     * Registers the subscribers when the activity starts, unless EventBus.getDefault() already
     * lists it; registration is undone in onDestroy, not onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the event handlers, and clearing the handler stops the banner loop,
        // which would otherwise keep rescheduling itself.
        GlobalBus.getBus().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage event) {
        if (event.getFrom().equalsIgnoreCase("videogallery")) {
            GalleryList(event.getMessage());
        }
    }

    /**
     * Parses the gallery JSON, and if its data list is non-empty, sets a new pager adapter, adds
     * one grey bold dot per page to the dots layout, wires the dot highlighting and starts
     * auto-scrolling.
     */
    private void GalleryList(String response) {
        Gson gson = new Gson();
        GalleryList = gson.fromJson(response, VideoGalleryResponse.class);
        imageList = GalleryList.getData();
        // A null or empty list leaves the pager and dots as they were.
        if (imageList != null && imageList.size() > 0) {
            mCustomPagerAdapter = new CustomPagerAdapter(imageList, this);
            mViewPager.setAdapter(mCustomPagerAdapter);
            mDotsCount = mViewPager.getAdapter().getCount();
            mDotsText = new TextView[mDotsCount];

            for (int i = 0; i < mDotsCount; i++) {

                mDotsText[i] = new TextView(this);
                mDotsText[i].setText(".");
                mDotsText[i].setTextSize(40);
                mDotsText[i].setTypeface(null, Typeface.BOLD);
                mDotsText[i].setTextColor(Color.GRAY);

                dotsCount.addView(mDotsText[i]);

            }
            // Returning false leaves touch handling to the pager, so swipes still work.
            mViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Resets every dot to back_bg, then marks the page at the left edge black;
                    // position stays between 0 and mDotsCount - 1, so the index is in range.
                    for (int i = 0; i < mDotsCount; i++) {
                        mDotsText[i].setTextColor(getResources().getColor(R.color.back_bg));
                    }
                    mDotsText[position].setTextColor(getResources().getColor(R.color.black));
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Starts auto-scrolling only once the adapter is set.
            postDelayedScrollNext();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (UtilMethods.INSTANCE.getRoleId(this).equalsIgnoreCase("4") || UtilMethods.INSTANCE.getRoleId(this).equalsIgnoreCase("8")) {
            getMenuInflater().inflate(R.menu.main_menu_retailer, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_refresh) {

            BalanceRefresh();
            return true;
        } else if (id == R.id.action_update_operator) {
            UpdateOperator();
            return true;
        }else if (id == R.id.action_downline_balance) {
            downlineBalance(this);
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


}

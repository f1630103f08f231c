/*
 * A singleton of app helpers that lazily builds one Retrofit endpoint and sends each service
 * wrapper's call through enqueue. enqueue closes the loader and treats a JSON body whose
 * RESPONSESTATUS reads "1" as success; otherwise it shows an error dialog. On success it hands the
 * typed body and its raw JSON to a callback. Most wrappers send the stored login mobile and
 * password. On success they cache the raw reply in SharedPreferences, post an event-bus message,
 * or show a dialog or list. It also holds login and cache readers, logout, dialog helpers and the
 * shared report-screen setup.
 */
package com.melvevia.rchanda.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.melvevia.rchanda.Api.Response.GetOperatorResponse;
import com.melvevia.rchanda.Api.Response.ListResponse;
import com.melvevia.rchanda.Api.Response.RechargeResponse;
import com.melvevia.rchanda.DMR.dto.LoginSenderResponse;
import com.melvevia.rchanda.Fragments.Home;
import com.melvevia.rchanda.Login.dto.LoginResponse;
import com.melvevia.rchanda.Login.ui.LoginActivity;
import com.melvevia.rchanda.R;
import com.melvevia.rchanda.usefull.CustomLoader;
import com.melvevia.rchanda.usefull.Preferences;
import com.melvevia.rchanda.usefull.RowAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public enum UtilMethods {
    INSTANCE;

    /**
     * onSuccess receives the typed body plus its JSON text. onFailure does nothing by default;
     * enqueue shows its own error dialog either way, so callers override it only to react further.
     */
    public interface ApiCallBack<T> {
        void onSuccess(T response, String raw);

        default void onFailure(String message) {
        }
    }

    /**
     * Created on the first api() call and reused afterwards.
     */
    private EndPointInterface endPoint;

    /**
     * Builds the client against baseUrl with Gson conversion. Callbacks are posted to the main
     * looper, so they may touch views directly.
     */
    public EndPointInterface api() {
        if (endPoint == null) {
            endPoint = new Retrofit.Builder().baseUrl(ApplicationConstant.INSTANCE.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(EndPointInterface.class);
        }
        return endPoint;
    }

    /**
     * Runs the call asynchronously. The loader may be null, and the callback runs only after the
     * reply is classified.
     */
    public <T> void enqueue(final Context context, Call<T> call, final CustomLoader loader, final ApiCallBack<T> callBack) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The loader is closed first on every outcome, before any callback or dialog.
                dismiss(loader);
                // The body is re-serialised to a JSON tree so status and message can be read for
                // any T. A null body becomes JsonNull, which is not an object and so takes the
                // failure branch.
                JsonElement reply = new Gson().toJsonTree(response.body());
                String raw = reply.toString();
                // RESPONSESTATUS "1" passes, and so does a numeric 1, because getAsString renders
                // it as "1". "0" fails, and so does a missing key, which text() reads as "".
                if (reply.isJsonObject() && "1".equals(text(reply, "RESPONSESTATUS"))) {
                    callBack.onSuccess(response.body(), raw);
                } else {
                    // The failure text comes from the body's message field, or from the HTTP
                    // reason phrase when the body is not a JSON object.
                    String message = reply.isJsonObject() ? text(reply, "message") : response.message();
                    // The caller's onFailure runs before the error dialog appears.
                    callBack.onFailure(message);
                    dialogOk(context, "Failed", message, SweetAlertDialog.ERROR_TYPE);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Transport or conversion failures also close the loader and pass the throwable's
                // message on, then show the generic network error dialog.
                dismiss(loader);
                callBack.onFailure(t.getMessage());
                NetworkError(context, context.getString(R.string.err_msg_network_title), context.getString(R.string.err_msg_network));
            }
        });
    }

    /**
     * Reads one top-level key as a string, returning "" when the key is absent. The caller must
     * already know that reply is an object.
     */
    private String text(JsonElement reply, String key) {
        JsonElement value = reply.getAsJsonObject().get(key);
        return value == null ? "" : value.getAsString();
    }

    /**
     * Accepts a null loader or one that is already closed.
     */
    private void dismiss(CustomLoader loader) {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    /**
     * Login values live in a different preferences file from cached replies. A missing key reads
     * as "".
     */
    public String getLogin(Context context, String key) {
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).getString(key, "");
    }

    public String mobile(Context context) {
        return getLogin(context, ApplicationConstant.INSTANCE.UMobile);
    }

    public String password(Context context) {
        return getLogin(context, ApplicationConstant.INSTANCE.UPassword);
    }

    /**
     * A missing cached reply returns null rather than "". getOperators relies on this to decide
     * whether to fetch.
     */
    public String getCached(Context context, String key) {
        return context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Writes through Preferences, which targets the same prefNamePref file that getCached reads.
     * The commit is synchronous.
     */
    private void cache(Context context, String key, String value) {
        Preferences preferences = new Preferences(context);
        preferences.set(key, value);
        preferences.commit();
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    public boolean isNetworkAvialable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void NetworkError(Context context, String title, String message) {
        dialogOk(context, title, message, SweetAlertDialog.ERROR_TYPE);
    }

    public void dialogOk(Context context, String title, String message, int type) {
        new SweetAlertDialog(context, type).setTitleText(title).setContentText(message).show();
    }

    /**
     * Accepts exactly ten ASCII digits: "9800000001" passes and "98000" fails. The argument must
     * be non-null.
     */
    public boolean isValidMobile(String mobile) {
        return mobile.matches("[0-9]{10}");
    }

    /**
     * Parses the login reply stored under loginPref. An empty stored string makes Gson return
     * null, which gives an empty role id.
     */
    public String getRoleId(Context context) {
        LoginResponse login = new Gson().fromJson(getLogin(context, ApplicationConstant.INSTANCE.loginPref), LoginResponse.class);
        return login == null ? "" : login.getRoleId();
    }

    /**
     * Compares a typed password with the stored one. The argument must be non-null.
     */
    public boolean Matcher(Context context, String password) {
        return password.equals(password(context));
    }

    /**
     * Clears both preference files before starting the login screen. NEW_TASK with CLEAR_TASK
     * drops the existing back stack, and NEW_TASK also lets a non-activity context start it.
     */
    public void logout(Context context) {
        context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit().clear().commit();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Delegates with no follow-up action.
     */
    public void BalanceCheck(final Context context, CustomLoader loader) {
        BalanceCheck(context, loader, null);
    }

    public void BalanceCheck(final Context context, CustomLoader loader, final Runnable then) {
        enqueue(context, api().BalanceCheck(mobile(context), password(context)), loader, (response, raw) -> {
            // The raw reply is cached and then posted with the balanceUpdate tag. The then action
            // runs only after both steps, and only on success.
            cache(context, ApplicationConstant.INSTANCE.balancePref, raw);
            GlobalBus.getBus().post(new ActivityActivityMessage(raw, "balanceUpdate"));
            if (then != null) {
                then.run();
            }
        });
    }

    /**
     * Posts the raw banner reply to fragments with the videogallery tag and caches nothing.
     */
    public void VideoGallery(final Context context, CustomLoader loader) {
        enqueue(context, api().banner(mobile(context), password(context)), loader,
                (response, raw) -> GlobalBus.getBus().post(new FragmentActivityMessage(raw, "videogallery")));
    }

    /**
     * Only caches the raw reply and posts no event, so readers must consult the cache.
     */
    public void BankDetail(final Context context, CustomLoader loader) {
        enqueue(context, api().BankDetail(mobile(context), password(context), ""), loader,
                (response, raw) -> cache(context, ApplicationConstant.INSTANCE.bankDetailListPref, raw));
    }

    public void GetNotification(final Context context, CustomLoader loader) {
        enqueue(context, api().Getnotification(mobile(context), password(context)), loader,
                (response, raw) -> cache(context, ApplicationConstant.INSTANCE.notificationPref, raw));
    }

    /**
     * Refreshes the operator cache with an empty follow-up callback.
     */
    public void startingOperatorService(final Context context, CustomLoader loader) {
        startingOperatorService(context, loader, (response, raw) -> {
        });
    }

    /**
     * Sends the app id instead of the login, and caches the raw reply before calling then.
     */
    private void startingOperatorService(final Context context, CustomLoader loader, final ApiCallBack<GetOperatorResponse> then) {
        enqueue(context, api().GetOperators(ApplicationConstant.INSTANCE.appId), loader, (response, raw) -> {
            cache(context, ApplicationConstant.INSTANCE.operatorPref, raw);
            then.onSuccess(response, raw);
        });
    }

    /**
     * Checks the cache first. A stored reply is parsed and delivered synchronously inside this
     * call. Otherwise a fetch runs with no loader and delivers asynchronously, and only on
     * success. Once the cache is filled, this method never refreshes it.
     */
    public void getOperators(Context context, ApiCallBack<GetOperatorResponse> then) {
        String cached = getCached(context, ApplicationConstant.INSTANCE.operatorPref);
        if (cached != null) {
            then.onSuccess(new Gson().fromJson(cached, GetOperatorResponse.class), cached);
        } else {
            startingOperatorService(context, null, then);
        }
    }

    /**
     * Closes the input dialog before the request. On success the context is cast to Home, so it
     * must be a Home.
     */
    public void CheckBalanceDownline(final Context context, String childMobile, Dialog inputDialog, String from, CustomLoader loader) {
        inputDialog.dismiss();
        enqueue(context, api().CheckBalanceDownline(mobile(context), password(context), childMobile), loader,
                (response, raw) -> ((Home) context).CheckBalanceDownline(raw, context));
    }

    public void OpenDaybookDialog(final Context context) {
        // Today's date as yyyy-MM-dd in the US locale, which keeps the digits ASCII whatever the
        // device locale is. The same date is used as the day-book filter.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        enqueue(context, api().GetUserDayBook(mobile(context), password(context), "", today), null,
                (response, raw) -> listDialog(context, "User Day Book", response.getTable()).show());
    }

    /**
     * Shows each row through String.valueOf. A null or empty list shows the no-data message
     * instead. The items have no click listener.
     */
    public AlertDialog listDialog(Context context, String title, ArrayList<?> rows) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setPositiveButton("OK", null);
        if (rows == null || rows.isEmpty()) {
            builder.setMessage(R.string.no_data);
        } else {
            String[] items = new String[rows.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = String.valueOf(rows.get(i));
            }
            builder.setItems(items, null);
        }
        return builder.create();
    }

    public void AddBeneficiary(final Context context, String senderNumber, String name, String beneMobile, String account,
                               String ifsc, String verified, String bankId, CustomLoader loader) {
        // On success it posts an event whose message field is beneAdded and whose from field is
        // the server's message.
        enqueue(context, api().AddBeneficiary(mobile(context), password(context), senderNumber, name, beneMobile, account, ifsc, verified, bankId),
                loader, (response, raw) -> GlobalBus.getBus().post(new ActivityActivityMessage("beneAdded", response.getMessage())));
    }

    public void VerifyBeneficiary(final Context context, String senderNumber, String account, String shortCode, CustomLoader loader) {
        // Posts a verifyBene event on both outcomes: the server message as from on success, and an
        // empty from on failure.
        enqueue(context, api().VerifyBeneficiary(mobile(context), password(context), senderNumber, account, shortCode), loader,
                new ApiCallBack<LoginSenderResponse>() {
                    @Override
                    public void onSuccess(LoginSenderResponse response, String raw) {
                        GlobalBus.getBus().post(new ActivityActivityMessage("verifyBene", response.getMessage()));
                    }

                    @Override
                    public void onFailure(String message) {
                        GlobalBus.getBus().post(new ActivityActivityMessage("verifyBene", ""));
                    }
                });
    }

    public void PaymentRequest(final Context context, String amount, String accountNo, String transactionId, String walletType,
                               String requestedTo, String mode, CustomLoader loader) {
        // Amount goes to the endpoint after accountNo and transactionId, which differs from this
        // method's own parameter order.
        enqueue(context, api().PaymentRequest(mobile(context), password(context), accountNo, transactionId, amount, walletType, requestedTo, mode),
                loader, (response, raw) -> {
                    dialogOk(context, "Success", response.getMessage(), SweetAlertDialog.SUCCESS_TYPE);
                    // The refreshvalue tag goes in the from field, with an empty message.
                    GlobalBus.getBus().post(new ActivityActivityMessage("", "refreshvalue"));
                });
    }

    /**
     * Creates and shows its own loader. On success it shows the server message, then refreshes the
     * balance without a loader, which re-caches the balance and posts balanceUpdate.
     */
    public void Transaction(final Context context, Call<RechargeResponse> call) {
        CustomLoader loader = new CustomLoader(context, android.R.style.Theme_Translucent_NoTitleBar);
        loader.show();
        enqueue(context, call, loader, (response, raw) -> {
            dialogOk(context, "Success", response.getMessage(), SweetAlertDialog.SUCCESS_TYPE);
            BalanceCheck(context, null);
        });
    }

    /**
     * Sets the content view, so it must run before any lookup of report views. The toolbar back
     * arrow delegates to onBackPressed.
     */
    public void reportScreen(final AppCompatActivity activity, String title) {
        activity.setContentView(R.layout.report);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(activity.getResources().getColor(R.color.white));
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> activity.onBackPressed());
    }

    /**
     * Expects the report layout's recycler_view and noData views. noData is visible only when the
     * adapter has zero items.
     */
    public void showList(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity.findViewById(R.id.noData).setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the table rows of any ListResponse call as text through RowAdapter, passing each
     * clicked row to click. The loader is created and shown here.
     */
    public <T, L extends ListResponse<T>> void report(final Activity activity, Call<L> call, final RowAdapter.OnRowClick<T> click) {
        CustomLoader loader = new CustomLoader(activity, android.R.style.Theme_Translucent_NoTitleBar);
        loader.show();
        enqueue(activity, call, loader, (response, raw) -> showList(activity, new RowAdapter<>(response.getTable(), click)));
    }
}

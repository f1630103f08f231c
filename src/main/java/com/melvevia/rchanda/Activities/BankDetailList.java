/*
 * Shows a list parsed with Gson from a JSON response cached in shared preferences, as either bank
 * details or roles depending on the "from" extra. Both modes read the same stored response into
 * BankDetailResponse: "bank" takes its table1 list with BankDetailAdapter, and any other value
 * takes its table list with BankDetailRoleAdapter. AdapterClicked, given the picked item's text,
 * posts it on the global bus tagged "bankSelected" or "bankSelectedRole" and closes the screen.
 * The caller therefore gets the choice as a bus event, not as an activity result.
 */
package com.melvevia.rchanda.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.rchanda.Activities.Adapter.BankDetailAdapter;
import com.melvevia.rchanda.Api.Object.BankDetailBank;
import com.melvevia.rchanda.Api.Object.BankDetailUser;
import com.melvevia.rchanda.Api.Response.BankDetailResponse;
import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Util.ActivityActivityMessage;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.BankDetailRoleAdapter;
import com.melvevia.rchanda.Util.GlobalBus;
import com.melvevia.rchanda.usefull.CustomLoader;

import java.util.ArrayList;

public class BankDetailList extends AppCompatActivity {
    private Toolbar toolbar;
    CustomLoader loader = null;
    String response = "";
    ArrayList<BankDetailBank> transactionsObjects = new ArrayList<BankDetailBank>();
    ArrayList<BankDetailUser> transactionsUser = new ArrayList<BankDetailUser>();
    BankDetailResponse transactions = new BankDetailResponse();
    LinearLayoutManager mLayoutManager;
    TextView noData;
    RecyclerView recycler_view;
    BankDetailAdapter mAdapter;
    BankDetailRoleAdapter mAdapterRole;
    String from = "";
    public static String SNo;
    public static String roleidpayment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report);
        Bundle extras = getIntent().getExtras();
        // The starting intent must carry a "from" extra. Its value picks the title, the parser and
        // the event tag, and "bank" matches in any case.
        from = extras.getString("from");
        recycler_view = findViewById(R.id.recycler_view);
        loader = new CustomLoader(BankDetailList.this,
                android.R.style.Theme_Translucent_NoTitleBar);
        noData = findViewById(R.id.noData);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(
                R.color.white));

        if (from.equalsIgnoreCase("bank")) {
            toolbar.setTitle("Bank Detail's");
        } else {
            toolbar.setTitle("Role's");
        }

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SharedPreferences mPrefs = getSharedPreferences(
                ApplicationConstant.INSTANCE.prefNamePref, 0);
        // Both modes read this same key; it is null when nothing was stored.
        String returnValue = mPrefs.getString(
                ApplicationConstant.INSTANCE.bankDetailListPref, null);

        if (from.equalsIgnoreCase("bank")) {
            dataParse(returnValue);
        } else {
            dataParseRole(returnValue);
        }

    }


    /**
     * Builds the role list from the response's table list; an empty list shows the no-data text
     * and hides the recycler.
     */
    public void dataParseRole(String response) {
        Gson gson = new Gson();
        transactions = gson.fromJson(response, BankDetailResponse.class);
        transactionsUser = transactions.getTable();
        if (transactionsUser.size() > 0) {
            noData.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            mAdapterRole = new BankDetailRoleAdapter(transactionsUser, this);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());

            recycler_view.setAdapter(mAdapterRole);
        } else {
            noData.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as dataParseRole, but it uses the table1 list and BankDetailAdapter.
     */
    public void dataParse(String response) {
        Gson gson = new Gson();
        transactions = gson.fromJson(response, BankDetailResponse.class);
        transactionsObjects = transactions.getTable1();


        if (transactionsObjects.size() > 0) {
            noData.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            mAdapter = new BankDetailAdapter(transactionsObjects, this);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());

            recycler_view.setAdapter(mAdapter);
        } else {
            noData.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }


    /**
     * Picks the event tag with the same "from" check used in onCreate; "" + message turns a null
     * message into "null". The screen finishes right after posting.
     */
    public void AdapterClicked(String message) {
        Log.e("MEssage", " " + message);
        if (from.equalsIgnoreCase("bank")) {
            ActivityActivityMessage activityMessage = new ActivityActivityMessage("" + message, "bankSelected");
            GlobalBus.getBus().post(activityMessage);
        } else {
            ActivityActivityMessage activityMessage = new ActivityActivityMessage("" + message, "bankSelectedRole");
            GlobalBus.getBus().post(activityMessage);
        }

        finish();
    }
}

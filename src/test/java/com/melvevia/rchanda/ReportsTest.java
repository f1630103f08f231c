/*
 * Opens each report screen from Home and checks the first row it lists, after putting the needed
 * data in place. rechargedHome logs in and then places a recharge straight through the app's API
 * client. One test sends a fund transfer the same way, and another stores a sender number in
 * preferences before the money transfer report opens. specific opens the number report, answers
 * its prompt dialog with a number and waits for the list.
 */
package com.melvevia.rchanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.melvevia.rchanda.Activities.DMRReport;
import com.melvevia.rchanda.Activities.DisputeReport;
import com.melvevia.rchanda.Activities.FundRecReport;
import com.melvevia.rchanda.Activities.LedgerReport;
import com.melvevia.rchanda.Activities.RechargeHistory;
import com.melvevia.rchanda.CommissionSlab.ui.CommissionScreen;
import com.melvevia.rchanda.Fragments.Home;
import com.melvevia.rchanda.Fragments.ProfileDashboard;
import com.melvevia.rchanda.Fragments.SupportDashboard;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.UtilMethods;
import com.melvevia.rchanda.usefull.Preferences;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReportsTest extends AppTestBase {

    private <T extends Activity> T open(Home home, int button, Class<T> screen) {
        home.findViewById(button).performClick();
        return follow(home, screen);
    }

    private Home rechargedHome() throws IOException {
        Home home = login("9000000001");
        // The recharge goes through the API client rather than the screens. It is executed before
        // Home is returned, so every report opened afterwards can list it.
        UtilMethods.INSTANCE.api().Recharge("9000000001", "1234", "9811111111", "20", "1", "", "", "", "", "", "").execute();
        return home;
    }

    @Test
    public void lastTransactionsAndLedgerListARecharge() throws IOException {
        Home home = rechargedHome();
        assertTrue(rowText(open(home, R.id.btnLastTransaction, RechargeHistory.class), 0).startsWith("Number : 9811111111\nOperator : Airtel"));
        assertTrue(rowText(open(home, R.id.ledgerReport, LedgerReport.class), 0).startsWith("Description : Recharge 9811111111"));
    }

    private RechargeHistory specific(Home home, String number) {
        RechargeHistory history = open(home, R.id.specificReport, RechargeHistory.class);
        // The number report asks for a number in a dialog as soon as it opens, so the latest
        // dialog is that prompt.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.downlineMobileNumber)).setText(number);
        ask.findViewById(R.id.okButton).performClick();
        awaitList(history);
        return history;
    }

    @Test
    public void specificReportFindsNumberOrShowsNoData() throws IOException {
        Home home = rechargedHome();
        assertTrue(rowText(specific(home, "9811111111"), 0).startsWith("Number : 9811111111"));
        // A number that was never recharged yields no rows, and the screen shows its no-data view
        // instead.
        assertEquals(View.VISIBLE, specific(home, "9822222222").findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void fundReceivedListsTransfer() throws IOException {
        Home home = login("9000000001");
        // A transfer between the seeded accounts, made through the API client, gives the logged-in
        // account a fund received row that names the sender.
        UtilMethods.INSTANCE.api().FundTransfer("9000000002", "1234", "9000000001", "750", "1", "").execute();
        assertTrue(rowText(open(home, R.id.fundRecReport, FundRecReport.class), 0).startsWith("FromName : Dinesh Traders"));
    }

    @Test
    public void seededReportsListCallerRows() {
        Home home = login("9000000001");
        assertTrue(rowText(open(home, R.id.disputeReport, DisputeReport.class), 0).contains("Recharge not credited"));
        assertTrue(rowText(open(home, R.id.commisionSlab, CommissionScreen.class), 0).startsWith("Operator : "));
        Preferences preferences = new Preferences(home);
        // The sender number is stored and committed before the money transfer report opens. The
        // report then lists that sender's rows.
        preferences.set(ApplicationConstant.INSTANCE.senderNumberPref, "9800000001");
        preferences.commit();
        assertTrue(rowText(open(home, R.id.dmrReport, DMRReport.class), 0).startsWith("BeneName : RAM KUMAR"));
    }

    @Test
    public void profileAndSupportShowDetails() {
        Home home = login("9000000001");
        assertEquals("Name : Ravi Kumar", rowText(open(home, R.id.profile, ProfileDashboard.class), 0));
        // The first row of the support screen is the support mobile taken from the app's own
        // string resources.
        assertEquals(home.getString(R.string.support_mobile), rowText(open(home, R.id.support, SupportDashboard.class), 0));
    }
}

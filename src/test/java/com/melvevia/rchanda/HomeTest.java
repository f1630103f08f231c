/*
 * Tests Home after login against the stub service. User 9000000001 sees the version, the balance,
 * three banners and the DMR tiles, but no downline menu. User 9000000002 sees exchange money and
 * the downline menu but no DMR section, and user 9000000004 is logged out. A newer store version
 * prompts an update, and refresh picks up a changed balance. Downline lookups either show a member
 * or refuse. The notification and day-book lists show their rows, and logout needs two
 * confirmations.
 */
package com.melvevia.rchanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvevia.rchanda.Fragments.Home;
import com.melvevia.rchanda.Login.ui.LoginActivity;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.UtilMethods;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {

    private static String text(Home home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static int visibility(Home home, int id) {
        return home.findViewById(id).getVisibility();
    }

    @Test
    public void retailerSeesVersionBalanceBannersAndDmrTiles() {
        Home home = login("9000000001");
        assertEquals("1.0", text(home, R.id.versioncode));
        // The balance arrives asynchronously and is shown with two decimals.
        await(() -> text(home, R.id.balancePrepaid).equals("5000.00"));
        ViewPager pager = home.findViewById(R.id.pager);
        await(() -> pager.getAdapter() != null);
        // The stub serves three banners, and each gives one pager page and one indicator dot.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) home.findViewById(R.id.image_count)).getChildCount());
        assertEquals(View.VISIBLE, visibility(home, R.id.dmrCategory));
        assertEquals(View.GONE, visibility(home, R.id.ll_exchange_money));
        // This user gets no downline menu item and no alert dialog, so no update prompt appears.
        assertNull(downlineMenu(home));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // After Home is destroyed, five idle seconds leave the banner page unchanged, which shows
        // the auto-scroll stopped.
        opened.get(opened.size() - 1).pause().stop().destroy();
        int page = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(page, pager.getCurrentItem());
    }

    private static MenuItem downlineMenu(Home home) {
        // Idles first so the options menu is built before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_downline_balance);
    }

    @Test
    public void distributorSeesExchangeMoneyAndNoDmr() {
        Home home = login("9000000002");
        assertEquals(View.VISIBLE, visibility(home, R.id.ll_exchange_money));
        assertEquals(View.GONE, visibility(home, R.id.dmrCategory));
        assertTrue(downlineMenu(home) != null);
    }

    @Test
    public void blockedUserIsLoggedOut() {
        Home home = login("9000000004");
        // Logout starts the login screen and clears the stored mobile.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", UtilMethods.INSTANCE.getLogin(home, ApplicationConstant.INSTANCE.UMobile));
    }

    @Test
    public void newerStoreVersionShowsUpdateDialog() {
        // Raising the stub's store version to 1.1 makes login end with the update alert.
        service.state().addProperty("version", "1.1");
        login("9000000001");
        assertEquals("New Version Available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void refreshShowsChangedBalanceAndUpdateOperatorsCaches() {
        Home home = login("9000000001");
        await(() -> text(home, R.id.balancePrepaid).equals("5000.00"));
        // Changes the stub balance after the first load; only the refresh action picks it up, so
        // 4321 is shown as 4321.00.
        service.state().getAsJsonObject("users").getAsJsonObject("9000000001").addProperty("PrepaidWallet", 4321);
        shadowOf(home).clickMenuItem(R.id.action_refresh);
        await(() -> text(home, R.id.balancePrepaid).equals("4321.00"));
        shadowOf(home).clickMenuItem(R.id.action_update_operator);
        // The update-operators action fills the operator cache once its fetch succeeds.
        await(() -> UtilMethods.INSTANCE.getCached(home, ApplicationConstant.INSTANCE.operatorPref) != null);
    }

    /**
     * Opens the downline dialog from the toolbar menu, types a number and submits. It returns the
     * input dialog so tests can check field errors.
     */
    private Dialog downline(Home home, String number) {
        shadowOf(home).clickMenuItem(R.id.action_downline_balance);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.downlineMobileNumber)).setText(number);
        input.findViewById(R.id.okButton).performClick();
        return input;
    }

    @Test
    public void downlineBalanceShowsMemberOrRefuses() {
        Home home = login("9000000002");
        Dialog empty = downline(home, "");
        // An empty number is refused locally with a field error.
        assertEquals("Please enter a valid mobile number !!", ((EditText) empty.findViewById(R.id.downlineMobileNumber)).getError());
        // Dismissed so the next menu click opens a fresh input dialog.
        empty.dismiss();
        downline(home, "9000000001");
        // Waits for the result dialog holding member details. Checking for the message view first
        // skips dialogs that lack one.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().startsWith("Name : Ravi Kumar"));
        // Name and both balances appear on separate lines, with balances to two decimals.
        assertEquals("Name : Ravi Kumar\nPrepaid Balance : 5000.00\nUtility Balance : 1000.00",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        downline(home, "9000000004");
        // A number outside this user's downline gets the stub's refusal text in a failure alert.
        assertEquals("User not found in your downline", awaitAlert().getContentText());
    }

    @Test
    public void notificationsAndDayBookListRows() {
        // Adds a ledger row dated today, because the day-book request asks for today's date only.
        JsonObject row = new JsonObject();
        row.addProperty("Description", "Recharge 9811111111 Airtel");
        row.addProperty("Amount", "10.00");
        row.addProperty("Balance", "4990.00");
        row.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 09:00:00");
        JsonArray ledger = service.state().getAsJsonObject("users").getAsJsonObject("9000000001").getAsJsonArray("Ledger");
        ledger.add(row);
        Home home = login("9000000001");
        // Notifications are fetched and cached during login, so the test waits for the cache
        // before tapping the tile.
        await(() -> UtilMethods.INSTANCE.getCached(home, ApplicationConstant.INSTANCE.notificationPref) != null);
        home.findViewById(R.id.ll_notification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog notifications = (AlertDialog) ShadowDialog.getLatestDialog();
        // The stub's two notifications become two list rows.
        assertEquals(2, notifications.getListView().getCount());
        home.findViewById(R.id.userDayBook).performClick();
        AlertDialog dayBook = (AlertDialog) awaitDialog();
        // The day book lists exactly the seeded row.
        assertEquals(1, dayBook.getListView().getCount());
        assertTrue(dayBook.getListView().getItemAtPosition(0).toString().contains("Recharge 9811111111 Airtel"));
    }

    @Test
    public void logoutAsksTwiceAndReturnsToLogin() {
        Home home = login("9000000001");
        home.findViewById(R.id.ll_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first confirm only moves on to a second prompt; no screen starts yet.
        confirm(dialog);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Confirming the same dialog again completes logout.
        confirm(dialog);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", UtilMethods.INSTANCE.getLogin(home, ApplicationConstant.INSTANCE.UMobile));
    }
}

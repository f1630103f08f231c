/*
 * Checks mobile and provider recharges from Home end to end. recharge types the number and amount
 * and taps the button. It keeps the intent that started the PIN screen, enters the PIN there, and
 * hands that screen's result back to the recharge screen by hand before returning the alert text.
 * phone opens the phone tile and picks the second entry of the operator dialog. The provider test
 * reaches the recharge screen through the provider list instead.
 */
package com.melvevia.rchanda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melvevia.rchanda.Activities.PinPasswordMatcher;
import com.melvevia.rchanda.Activities.RechargeActivity;
import com.melvevia.rchanda.Activities.RechargeProviderActivity;
import com.melvevia.rchanda.Fragments.Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RechargeTest extends AppTestBase {

    private String recharge(RechargeActivity recharge, String number, String amount) {
        type(recharge, R.id.rechargeNumber, number);
        type(recharge, R.id.rechargeAmount, amount);
        recharge.findViewById(R.id.rechargeButton).performClick();
        // The intent is peeked before follow so the same request can be paired with the PIN
        // screen's result. Robolectric does not pass that result back on its own, so receiveResult
        // replays it against this request.
        Intent request = shadowOf(recharge).peekNextStartedActivityForResult().intent;
        PinPasswordMatcher pin = follow(recharge, PinPasswordMatcher.class);
        type(pin, R.id.otp, "1234");
        pin.findViewById(R.id.okButton).performClick();
        shadowOf(recharge).receiveResult(request, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        return awaitAlert().getContentText();
    }

    private RechargeActivity phone(Home home) {
        home.findViewById(R.id.ll_phone).performClick();
        RechargeActivity recharge = follow(home, RechargeActivity.class);
        recharge.findViewById(R.id.rechargeOperator).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog operators = (AlertDialog) ShadowDialog.getLatestDialog();
        // The operator dialog lists two entries. Item 1 is the one the success messages later name
        // as the operator.
        assertEquals(2, operators.getListView().getCount());
        shadowOf(operators.getListView()).performItemClick(1);
        return recharge;
    }

    @Test
    public void phoneTileRechargeDropsBalance() {
        Home home = login("9000000001");
        assertEquals("Recharge of Rs 10.00 for 9811111111 on Jio is successful", recharge(phone(home), "9811111111", "10"));
        TextView balance = home.findViewById(R.id.balancePrepaid);
        // 5000.00 less the 10 recharged gives 4990.00. Home shows the new balance only later,
        // hence the wait.
        await(() -> balance.getText().toString().equals("4990.00"));
    }

    @Test
    public void providerTileListsItsOperatorsAndRecharges() {
        Home home = login("9000000001");
        home.findViewById(R.id.ll_dth).performClick();
        RechargeProviderActivity providers = follow(home, RechargeProviderActivity.class);
        assertEquals(2, awaitList(providers).getAdapter().getItemCount());
        assertEquals("Dish TV", rowText(providers, 1));
        row(providers, 1).performClick();
        RechargeActivity recharge = follow(providers, RechargeActivity.class);
        assertEquals("Recharge of Rs 350.00 for 1234567890 on Dish TV is successful", recharge(recharge, "1234567890", "350"));
    }

    @Test
    public void emptyFieldsAndShortBalanceAreRefused() {
        // This account holds 300 in its prepaid wallet, below the 500 asked for further down.
        Home home = login("9000000003");
        RechargeActivity recharge = phone(home);
        recharge.findViewById(R.id.rechargeButton).performClick();
        assertEquals(recharge.getString(R.string.err_msg_mobile), ((EditText) recharge.findViewById(R.id.rechargeNumber)).getError());
        assertEquals("Insufficient balance", recharge(recharge, "9811111111", "500"));
        // The refused recharge leaves the stored wallet at 300, so nothing was booked.
        assertEquals(300, service.state().getAsJsonObject("users").getAsJsonObject("9000000003").get("PrepaidWallet").getAsDouble(), 0);
    }
}

/*
 * Sends money from the logged-in account to its first downline member, going through the member
 * list, the transfer screen and the PIN screen. Each test then checks the reply and the stored
 * wallets. openTransfer logs in, keeps Home in the field, opens the transfer screen from row 0 and
 * submits the amount. pin enters a password on the PIN screen. send replays the PIN screen's
 * result to the transfer screen, as the recharge tests do.
 */
package com.melvevia.rchanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melvevia.rchanda.Activities.PinPasswordMatcher;
import com.melvevia.rchanda.Activities.WalletTransfer;
import com.melvevia.rchanda.Fragments.Home;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Userlist.ui.DisMemberList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TransferTest extends AppTestBase {

    /**
     * Set by openTransfer so that transferMovesBalances can read the Home balance after send
     * returns.
     */
    private Home home;

    private WalletTransfer openTransfer(String amount) {
        home = login("9000000002");
        home.findViewById(R.id.ll_exchange_money).performClick();
        DisMemberList members = follow(home, DisMemberList.class);
        // The logged-in account lists two downline members. Row 0 is the receiver in every test
        // here.
        assertEquals(2, awaitList(members).getAdapter().getItemCount());
        row(members, 0).findViewById(R.id.btnTopupTranfer).performClick();
        WalletTransfer transfer = follow(members, WalletTransfer.class);
        type(transfer, R.id.downlineMobileNumber, amount);
        transfer.findViewById(R.id.okButton).performClick();
        return transfer;
    }

    private PinPasswordMatcher pin(WalletTransfer transfer, String password) {
        PinPasswordMatcher pin = follow(transfer, PinPasswordMatcher.class);
        type(pin, R.id.otp, password);
        pin.findViewById(R.id.okButton).performClick();
        return pin;
    }

    private String send(String amount) {
        WalletTransfer transfer = openTransfer(amount);
        Intent request = shadowOf(transfer).peekNextStartedActivityForResult().intent;
        PinPasswordMatcher pin = pin(transfer, "1234");
        shadowOf(transfer).receiveResult(request, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        return awaitAlert().getContentText();
    }

    private double prepaid(String mobile) {
        return service.state().getAsJsonObject("users").getAsJsonObject(mobile).get("PrepaidWallet").getAsDouble();
    }

    @Test
    public void transferMovesBalances() {
        assertEquals("Rs 500.00 transferred to Ravi Kumar", send("500"));
        // The sender has 20000 less the 500 sent, giving 19500. The receiver has 5000 plus 500,
        // giving 5500.
        assertEquals(19500, prepaid("9000000002"), 0);
        assertEquals(5500, prepaid("9000000001"), 0);
        TextView balance = home.findViewById(R.id.balancePrepaid);
        await(() -> balance.getText().toString().equals("19500.00"));
    }

    @Test
    public void wrongOrMissingPinPasswordSendsNothing() {
        PinPasswordMatcher pin = pin(openTransfer("500"), "9999");
        assertEquals("Please Enter a Valid Pin password  !!!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // With the stored password removed, even the right PIN is refused. The dialog stays
        // showing and the PIN screen sets no result.
        pin.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, 0).edit()
                .remove(ApplicationConstant.INSTANCE.UPassword).commit();
        type(pin, R.id.otp, "1234");
        pin.findViewById(R.id.okButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(pin).getResultIntent());
        // The sender's wallet is still at its seeded 20000, so nothing was transferred.
        assertEquals(20000, prepaid("9000000002"), 0);
    }

    @Test
    public void shortBalanceIsRefused() {
        // 50000 is more than the sender's 20000, so the transfer is refused and the wallet stays
        // the same.
        assertEquals("Insufficient balance", send("50000"));
        assertEquals(20000, prepaid("9000000002"), 0);
    }
}

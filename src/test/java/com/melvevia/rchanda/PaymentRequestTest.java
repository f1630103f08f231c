/*
 * Fills in and submits the payment request form reached from Home, and checks both the reply shown
 * in the alert and the request the service recorded. open waits until the bank detail list is
 * cached and then taps the tile. pick opens the list behind one field and taps its first row. text
 * reads a field back so the tests can see what the form now holds.
 */
package com.melvevia.rchanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melvevia.rchanda.Activities.BankDetailList;
import com.melvevia.rchanda.Activities.PaymentRequest;
import com.melvevia.rchanda.Fragments.Home;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.UtilMethods;

import org.junit.Test;

public class PaymentRequestTest extends AppTestBase {

    private PaymentRequest open() {
        Home home = login("9000000001");
        // The tile is tapped only after the bank detail list is stored under its preference key.
        await(() -> UtilMethods.INSTANCE.getCached(home, ApplicationConstant.INSTANCE.bankDetailListPref) != null);
        home.findViewById(R.id.ll_request_money).performClick();
        return follow(home, PaymentRequest.class);
    }

    private void pick(PaymentRequest request, int field) {
        request.findViewById(field).performClick();
        // Row 0 is the first entry of the list opened for that field. Tapping it carries the
        // choice back into the form, as the assertions after each pick show.
        row(follow(request, BankDetailList.class), 0).performClick();
    }

    private static String text(PaymentRequest request, int id) {
        return ((EditText) request.findViewById(id)).getText().toString();
    }

    @Test
    public void requestWithPickedRoleBankAndModeReachesService() {
        PaymentRequest request = open();
        pick(request, R.id.bankRole);
        assertEquals("Admin", text(request, R.id.bankRole));
        pick(request, R.id.bankFund);
        assertEquals("State Bank of India", text(request, R.id.bankFund));
        // Picking the bank also fills the account number field, which this test never types.
        assertEquals("30012345678", text(request, R.id.number));
        request.findViewById(R.id.RTGS).performClick();
        type(request, R.id.txttranferAmount, "2500");
        type(request, R.id.txtTransactionID, "TXN77");
        request.findViewById(R.id.btnPaymentSubmit).performClick();
        assertTrue(awaitAlert().getContentText().startsWith("Payment request of Rs 2500.00 by RTGS"));
        // The account field is empty again after a successful send, which shows the form was
        // reset.
        assertEquals("", text(request, R.id.number));
        JsonObject sent = service.state().getAsJsonArray("paymentRequests").get(0).getAsJsonObject();
        // The service reads the mode as a 1-based position in its mode list, so RTGS, the second
        // entry, goes out as "2".
        assertEquals("2", sent.get("Mode").getAsString());
        assertEquals("1", sent.get("RequestedTo").getAsString());
        assertEquals("30012345678", sent.get("AccountNo").getAsString());
    }

    @Test
    public void refusedFormCanBeSentOnceCompleted() {
        PaymentRequest request = open();
        request.findViewById(R.id.btnPaymentSubmit).performClick();
        // Submitting the empty form puts an error on the account number field and leaves the
        // button enabled, so the same form can be sent again once it is complete.
        assertEquals("Please enter valid number!!", ((EditText) request.findViewById(R.id.number)).getError());
        assertTrue(request.findViewById(R.id.btnPaymentSubmit).isEnabled());
        type(request, R.id.number, "30012345678");
        type(request, R.id.txttranferAmount, "100");
        type(request, R.id.txtTransactionID, "TXN1");
        request.findViewById(R.id.btnPaymentSubmit).performClick();
        // No mode button was tapped in this test, so the IMPS named in the reply is the form's
        // default mode.
        assertTrue(awaitAlert().getContentText().startsWith("Payment request of Rs 100.00 by IMPS"));
    }
}

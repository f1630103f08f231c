/*
 * Tests the DMR flow against the stub service. A sender login from Home's tile lists that sender's
 * beneficiaries, and invalid or unregistered senders are refused. The DMR tiles refuse to open
 * before any sender login. Adding a beneficiary works both after verification fills the holder
 * name and without verification, in which case the stub records Verified as "0". Helpers chain the
 * Home login, the sender login and opening the add screen. pickBank replays the bank list's result
 * by hand.
 */
package com.melvevia.rchanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.melvevia.rchanda.Activities.AddBeneficiary;
import com.melvevia.rchanda.Activities.BankListScreen;
import com.melvevia.rchanda.Activities.DMRLogin;
import com.melvevia.rchanda.DMR.ui.BeneficiaryListScreen;
import com.melvevia.rchanda.Fragments.Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class DmrTest extends AppTestBase {

    /**
     * Opens DMRLogin from Home's DMR tile and submits the sender number; callers wait for the
     * outcome themselves.
     */
    private DMRLogin dmrLogin(Home home, String sender) {
        home.findViewById(R.id.ll_dmr).performClick();
        DMRLogin dmrLogin = follow(home, DMRLogin.class);
        type(dmrLogin, R.id.downlineMobileNumber, sender);
        dmrLogin.findViewById(R.id.okButton).performClick();
        return dmrLogin;
    }

    /**
     * Logs in user 9000000001 with sender 9800000001, whose first beneficiary is RAM KUMAR. It
     * returns Home so tests can click further tiles.
     */
    private Home senderLogin() {
        Home home = login("9000000001");
        DMRLogin dmrLogin = dmrLogin(home, "9800000001");
        awaitStarted(dmrLogin);
        BeneficiaryListScreen list = follow(dmrLogin, BeneficiaryListScreen.class);
        assertTrue(rowText(list, 0).startsWith("BeneName : RAM KUMAR"));
        return home;
    }

    @Test
    public void senderLoginListsBeneficiaries() {
        senderLogin();
    }

    @Test
    public void unknownOrInvalidSenderIsRefused() {
        DMRLogin dmrLogin = dmrLogin(login("9000000001"), "98000");
        assertEquals(dmrLogin.getString(R.string.err_msg_valid_mobile), ((EditText) dmrLogin.findViewById(R.id.downlineMobileNumber)).getError());
        // A well-formed but unregistered number reaches the stub, and its refusal text appears in
        // the failure alert.
        type(dmrLogin, R.id.downlineMobileNumber, "9800000009");
        dmrLogin.findViewById(R.id.okButton).performClick();
        assertEquals("Sender not registered", awaitAlert().getContentText());
    }

    @Test
    public void tilesRefuseWithoutSender() {
        Home home = login("9000000001");
        // Each tile must show the DMR-login alert and start no activity. get consumes intents, so
        // every iteration checks afresh.
        for (int tile : new int[]{R.id.ll_ben_list, R.id.ll_add_beneficiary, R.id.dmrReport}) {
            home.findViewById(tile).performClick();
            assertEquals(home.getString(R.string.err_dmr_login), ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
            assertEquals(null, shadowOf(home).getNextStartedActivity());
        }
    }

    private AddBeneficiary openAdd() {
        Home home = senderLogin();
        home.findViewById(R.id.ll_add_beneficiary).performClick();
        return follow(home, AddBeneficiary.class);
    }

    private void pickBank(AddBeneficiary add, int position) {
        add.findViewById(R.id.et_bank_list).performClick();
        // Peeked before follow consumes the started intent, because receiveResult needs the
        // original request intent.
        Intent pick = shadowOf(add).peekNextStartedActivityForResult().intent;
        BankListScreen banks = follow(add, BankListScreen.class);
        row(banks, position).performClick();
        ShadowActivity picked = shadowOf(banks);
        // Delivers the bank screen's result code and intent back to the add screen by hand.
        shadowOf(add).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
    }

    @Test
    public void addVerifiedBeneficiaryShowsItInList() {
        AddBeneficiary add = openAdd();
        pickBank(add, 0);
        // Picking bank 0 makes the verify button visible.
        assertEquals(View.VISIBLE, add.findViewById(R.id.bt_verify).getVisibility());
        type(add, R.id.et_accountNumber, "50100077788");
        add.findViewById(R.id.bt_verify).performClick();
        EditText name = add.findViewById(R.id.et_beneficiary_name);
        // Verification writes the account holder's name into the name field asynchronously.
        await(() -> name.getText().toString().startsWith("SITA DEVI"));
        type(add, R.id.et_beneficiary_number, "9822222222");
        // With a bank, an account, the verified name and a mobile all present, Add becomes
        // enabled.
        assertTrue(add.findViewById(R.id.bt_Add_Beneficiary).isEnabled());
        add.findViewById(R.id.bt_Add_Beneficiary).performClick();
        // The success dialog is confirmed before following to the list screen.
        confirm(awaitDialog());
        BeneficiaryListScreen list = follow(add, BeneficiaryListScreen.class);
        // The new beneficiary appears second, after the existing RAM KUMAR.
        assertTrue(rowText(list, 1).startsWith("BeneName : SITA DEVI"));
        type(add, R.id.et_beneficiary_name, "MOHAN");
        type(add, R.id.et_accountNumber, "12345");
        // After a successful add, these edits leave Add disabled.
        assertFalse(add.findViewById(R.id.bt_Add_Beneficiary).isEnabled());
    }

    @Test
    public void verifyReplyWithoutHolderNameLeavesNameBlank() {
        // Seeds the stub with account 60000000001, whose holder name is empty.
        service.state().getAsJsonObject("accounts").addProperty("60000000001", "");
        AddBeneficiary add = openAdd();
        pickBank(add, 0);
        type(add, R.id.et_beneficiary_name, "MOHAN");
        type(add, R.id.et_accountNumber, "60000000001");
        add.findViewById(R.id.bt_verify).performClick();
        EditText name = add.findViewById(R.id.et_beneficiary_name);
        // The typed name MOHAN ends up cleared by the empty name in the reply.
        await(() -> name.getText().toString().isEmpty());
    }

    @Test
    public void unverifiedAccountSendsVerifiedZeroAndAddWaitsForBank() {
        AddBeneficiary add = openAdd();
        type(add, R.id.et_beneficiary_name, "MOHAN");
        type(add, R.id.et_accountNumber, "123");
        // Before any bank is picked, Add stays disabled.
        assertFalse(add.findViewById(R.id.bt_Add_Beneficiary).isEnabled());
        pickBank(add, 1);
        type(add, R.id.et_accountNumber, "12345");
        add.findViewById(R.id.bt_verify).performClick();
        // The stub has no account 12345, so verification fails with this alert.
        assertEquals("Account not found", awaitAlert().getContentText());
        EditText name = add.findViewById(R.id.et_beneficiary_name);
        // Failed verification also clears the name field.
        await(() -> name.getText().toString().isEmpty());
        type(add, R.id.et_beneficiary_name, "MOHAN");
        type(add, R.id.et_beneficiary_number, "9833333333");
        assertTrue(add.findViewById(R.id.bt_Add_Beneficiary).isEnabled());
        add.findViewById(R.id.bt_Add_Beneficiary).performClick();
        awaitDialog();
        // Reads the sender's second stored beneficiary from the stub state to check the verified
        // flag the app sent.
        JsonObject added = service.state().getAsJsonObject("senders").getAsJsonArray("9800000001").get(1).getAsJsonObject();
        assertEquals("0", added.get("Verified").getAsString());
    }
}

/*
 * Drives the login screen with the app's seeded accounts. A correct password ends on Home with the
 * prepaid balance shown. A wrong or empty password keeps the user on the login screen, and no
 * other activity is started.
 */
package com.melvevia.rchanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melvevia.rchanda.Fragments.Home;
import com.melvevia.rchanda.Login.ui.LoginActivity;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void seededUserLogsInAndHomeShowsBalance() {
        Home home = login("9000000001");
        TextView balance = home.findViewById(R.id.balancePrepaid);
        // The balance reaches Home after login, so the test waits for the text to appear instead
        // of reading it at once.
        await(() -> "5000.00".equals(balance.getText().toString()));
    }

    @Test
    public void wrongPasswordStaysWithServiceMessage() {
        LoginActivity login = loginScreen("9000000001", "9999");
        SweetAlertDialog dialog = (SweetAlertDialog) awaitDialog();
        assertEquals("Invalid Mobile Number or Password", dialog.getContentText());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefused() {
        LoginActivity login = loginScreen("9000000001", "");
        assertEquals(login.getString(R.string.err_msg_pass), ((EditText) login.findViewById(R.id.loginPassword)).getError());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

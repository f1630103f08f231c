/*
 * Base for Robolectric UI tests. Before each test it clears the store version and starts a
 * ServiceStub on the port of the app's base URL. After each test it tears down every opened
 * activity and stops the stub. Helpers open activities and follow the intent an activity started.
 * They poll with await while draining the main looper, so enqueued replies and dialogs get a
 * chance to appear. login drives the login screen through to Home.
 */
package com.melvevia.rchanda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melvevia.rchanda.Fragments.Home;
import com.melvevia.rchanda.Login.ui.LoginActivity;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.GooglePlayStoreAppVersionNameLoader;
import com.melvevia.rchanda.stub.ServiceStub;

import java.net.URI;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ServiceStub service;
    /**
     * Holds a controller for every opened activity so teardown can destroy each one.
     */
    protected final ArrayList<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startService() {
        // Cleared so that login's wait on newVersion passes only after this test's own version
        // fetch.
        GooglePlayStoreAppVersionNameLoader.newVersion = null;
        service = ServiceStub.start(URI.create(ApplicationConstant.INSTANCE.baseUrl).getPort());
    }

    @After
    public void stopService() {
        for (ActivityController<?> controller : opened) {
            // Lifecycle errors are swallowed so every remaining controller is still torn down and
            // the stub is still stopped.
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        service.stop();
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume, so any network calls made in onResume begin here.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, which must exist and must target the
        // expected screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    protected static void await(BooleanSupplier condition) {
        // Polls every 20 ms for up to ten seconds. It idles the main looper each round so posted
        // Retrofit callbacks can run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Intent awaitStarted(Activity from) {
        // Uses peek rather than get, so a later follow can still consume the same intent.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    protected static Dialog awaitDialog() {
        // Remembers the current latest dialog, so only a newer one satisfies the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    protected static SweetAlertDialog awaitAlert() {
        return (SweetAlertDialog) awaitDialog();
    }

    protected static void confirm(Dialog dialog) {
        // Clicks the SweetAlert confirm button directly.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    protected static RecyclerView awaitList(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits for the adapter, then idles once more so layout places the rows before they are
        // looked up.
        await(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    protected static View row(Activity screen, int position) {
        // findViewByPosition returns only rows that have been laid out; other positions give null.
        return awaitList(screen).getLayoutManager().findViewByPosition(position);
    }

    protected static String rowText(Activity screen, int position) {
        // Assumes the row's root view is a TextView.
        return ((TextView) row(screen, position)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected LoginActivity loginScreen(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.loginMobile, mobile);
        type(login, R.id.loginPassword, password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    protected Home login(String mobile) {
        // login always types 1234 as the password.
        LoginActivity login = loginScreen(mobile, "1234");
        awaitStarted(login);
        // Waits for the store version check to finish before following through to Home.
        await(() -> GooglePlayStoreAppVersionNameLoader.newVersion != null);
        return follow(login, Home.class);
    }
}

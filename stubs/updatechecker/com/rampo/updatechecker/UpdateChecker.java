/*
 * Stand-in for the UpdateChecker library (com.rampo.updatechecker), which no registry serves.
 * It only shows the notice given to showDialog in a dialog when start() is called.
 */
package com.rampo.updatechecker;

import android.app.Activity;
import android.app.AlertDialog;

public class UpdateChecker {

    private static UpdateChecker checker;
    private final Activity activity;
    private String notice;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
        checker = this;
    }

    public void showDialog(String notice) {
        this.notice = notice;
    }

    public static void start() {
        new AlertDialog.Builder(checker.activity).setMessage(checker.notice).setPositiveButton(android.R.string.ok, null).show();
    }
}

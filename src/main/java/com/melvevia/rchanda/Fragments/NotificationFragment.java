/*
 * Dialog that lists the notifications parsed from the JSON cached under notificationPref.
 */
package com.melvevia.rchanda.Fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.melvevia.rchanda.Api.Response.Data;
import com.melvevia.rchanda.Util.ApplicationConstant;
import com.melvevia.rchanda.Util.UtilMethods;

public class NotificationFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Data notifications = new Gson().fromJson(UtilMethods.INSTANCE.getCached(getActivity(), ApplicationConstant.INSTANCE.notificationPref), Data.class);
        // Gson returns null for null or empty input, so an empty cache sends a null list to
        // listDialog.
        return UtilMethods.INSTANCE.listDialog(getActivity(), "Notifications", notifications == null ? null : notifications.getTable());
    }
}

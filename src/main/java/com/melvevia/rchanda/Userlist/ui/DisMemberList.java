/*
 * Builds the shared report layout on creation. Each time the screen resumes, it shows a loader and
 * requests the member list using the stored login mobile and password. On a successful reply it
 * fills the recycler view through a UserListAdapter.
 */
package com.melvevia.rchanda.Userlist.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import com.melvevia.rchanda.Util.UtilMethods;
import com.melvevia.rchanda.usefull.CustomLoader;

public class DisMemberList extends AppCompatActivity {

    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods.INSTANCE.reportScreen(this, "Members");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loader.show();
        // Because this runs in onResume, the list reloads whenever the screen returns to the
        // foreground. enqueue closes the loader whatever the outcome.
        UtilMethods.INSTANCE.enqueue(this, UtilMethods.INSTANCE.api().UserListStatus(UtilMethods.INSTANCE.mobile(this), UtilMethods.INSTANCE.password(this), ""),
                loader, (response, raw) -> UtilMethods.INSTANCE.showList(this, new UserListAdapter(response.getUserList(), this)));
    }
}

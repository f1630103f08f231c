/*
 * Starts the given activity class from the current activity with a plain explicit intent, adding
 * no extras or flags.
 */
package com.melvevia.rchanda.usefull;

import android.app.Activity;
import android.content.Intent;

public class Utils {

    public static void goOtherActivity(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }
}

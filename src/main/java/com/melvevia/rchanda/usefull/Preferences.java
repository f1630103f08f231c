/*
 * Wraps one editor on the prefNamePref file, which is the file getCached reads. set only stages a
 * string, and nothing is written until commit runs synchronously.
 */
package com.melvevia.rchanda.usefull;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvevia.rchanda.Util.ApplicationConstant;

public class Preferences {

    private SharedPreferences.Editor editor;

    public Preferences(Context context) {
        editor = context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit();
    }

    public void set(String key, String value) {
        editor.putString(key, value);
    }

    public void commit() {
        editor.commit();
    }
}

/*
 * A dialog whose only content is a ProgressBar, shown while calls run and closed by enqueue.
 */
package com.melvevia.rchanda.usefull;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class CustomLoader extends Dialog {

    public CustomLoader(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
    }
}

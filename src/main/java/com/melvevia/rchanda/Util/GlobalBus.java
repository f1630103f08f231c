/*
 * Returns EventBus's process-wide default instance, so every poster and subscriber shares one bus.
 */
package com.melvevia.rchanda.Util;

import org.greenrobot.eventbus.EventBus;

public class GlobalBus {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}

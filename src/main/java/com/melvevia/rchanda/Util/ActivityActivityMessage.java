/*
 * Holds a message and a from tag, both set once in the constructor, for posting on the global
 * event bus.
 */
package com.melvevia.rchanda.Util;

public class ActivityActivityMessage {

    private String message;
    private String from;

    public ActivityActivityMessage(String message, String from) {
        this.message = message;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }
}

/*
 * Notification that prints as its title with the message on the next line.
 */
package com.melvevia.rchanda.Api.Object;

public class Notification {

    private String Title;
    private String Message;

    @Override
    public String toString() {
        return Title + "\n" + Message;
    }
}

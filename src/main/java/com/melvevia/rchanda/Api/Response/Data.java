/*
 * Notification list reply; NotificationFragment parses the cached JSON into it.
 */
package com.melvevia.rchanda.Api.Response;

import com.melvevia.rchanda.Api.Object.Notification;

public class Data extends ListResponse<Notification> {
}

/*
 * Empty response type with no fields or methods.
 */
package com.melvevia.rchanda.Api.Object;

public class SendMoneyResponse {
}

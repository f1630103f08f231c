/*
 * Empty response type with no fields or methods.
 */
package com.melvevia.rchanda.Api.Response;

public class NumberListResponse {
}

/*
 * Declares an empty response class with no fields or methods.
 */
package com.melvevia.rchanda.ROffer.dto;

public class ROfferResponse {
}

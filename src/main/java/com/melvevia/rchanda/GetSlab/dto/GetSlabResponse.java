/*
 * Empty response type with no fields or methods.
 */
package com.melvevia.rchanda.GetSlab.dto;

public class GetSlabResponse {
}

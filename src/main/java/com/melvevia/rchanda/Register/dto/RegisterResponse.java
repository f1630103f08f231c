/*
 * Declares an empty response class with no fields or methods.
 */
package com.melvevia.rchanda.Register.dto;

public class RegisterResponse {
}

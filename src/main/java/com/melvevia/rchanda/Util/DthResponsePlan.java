/*
 * Declares an empty class with no fields or methods.
 */
package com.melvevia.rchanda.Util;

public class DthResponsePlan {
}

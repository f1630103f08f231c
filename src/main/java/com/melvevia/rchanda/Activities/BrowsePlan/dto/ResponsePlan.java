/*
 * Empty response type with no fields or methods.
 */
package com.melvevia.rchanda.Activities.BrowsePlan.dto;

public class ResponsePlan {
}

/*
 * Abstract holder class that declares no members.
 */
package com.melnolor.deals;

public abstract class DealsUtils {
}

package com.melnolor.account;

/**
 * Has no members, so implementing it adds no behaviour to a type.
 */
public interface AccountDestination {}

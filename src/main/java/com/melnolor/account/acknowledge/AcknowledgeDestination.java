/*
 * Declares an empty abstract class with no members, used only as a type.
 */
package com.melnolor.account.acknowledge;

public abstract class AcknowledgeDestination {}

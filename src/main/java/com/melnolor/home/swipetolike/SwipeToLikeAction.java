/*
 * Empty interface for swipe-to-like actions, implemented by LoadDataAction.
 */
package com.melnolor.home.swipetolike;

public interface SwipeToLikeAction {
}

/*
 * Interface that declares no methods.
 */
package com.melnolor.auth.loginstart;

public interface LoginStartCallbacks {
}

/*
 * AuthLauncherKt subclass with no members of its own, reached through one static instance.
 */
package com.melnolor.data.remote.common;

import launcher.AuthLauncherKt;

public final class RequestHasher extends AuthLauncherKt {

    public static final RequestHasher instance = new RequestHasher();
}

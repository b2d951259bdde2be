// Stand-in for Google Pay (play-services-wallet; see PaymentData.java).
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_SANDBOX = 0;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}

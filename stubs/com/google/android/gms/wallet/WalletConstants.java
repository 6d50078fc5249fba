// Stand-in for com.google.android.gms.wallet.WalletConstants (Google Play services are not on Maven Central): only what this app calls.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}

// Stand-in for com.google.android.gms.wallet.Wallet (Google Play services are not on Maven Central): only what this app calls.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {
    }

    /** Every client here is the one not-ready Google Pay of PaymentsClient, whatever the environment. */
    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        private WalletOptions() {
        }

        public static final class Builder {
            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}

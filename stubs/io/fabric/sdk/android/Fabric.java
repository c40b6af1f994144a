// Stand-in for Fabric's crash-reporting SDK, which is not served here: it only holds the kits and the
// app identifier it is given.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric singleton;

    private final Object[] kits;
    private final String appIdentifier;

    private Fabric(Object[] kits, String appIdentifier) {
        this.kits = kits;
        this.appIdentifier = appIdentifier;
    }

    public static Fabric with(Fabric fabric) {
        // Replaces any earlier instance; real Fabric keeps the first.
        singleton = fabric;
        return fabric;
    }

    public static class Builder {
        private Object[] kits = new Object[0];
        private String appIdentifier;

        public Builder(Context context) {
        }

        public Builder kits(Object... kits) {
            this.kits = kits;
            return this;
        }

        public Builder appIdentifier(String appIdentifier) {
            this.appIdentifier = appIdentifier;
            return this;
        }

        public Fabric build() {
            return new Fabric(kits, appIdentifier);
        }
    }
}

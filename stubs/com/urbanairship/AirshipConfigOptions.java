// Stand-in for Urban Airship's configuration, which is not served here: it holds what it is given.
package com.urbanairship;

public class AirshipConfigOptions {

    public String developmentAppKey;
    public String developmentAppSecret;
    public String productionAppKey;
    public String productionAppSecret;
    public boolean inProduction;
    public String fcmSenderId;
    public String[] allowedTransports;
    public int developmentLogLevel;
    public int productionLogLevel;

    public static class Builder {
        private final AirshipConfigOptions options = new AirshipConfigOptions();

        public Builder setDevelopmentAppKey(String value) {
            options.developmentAppKey = value;
            return this;
        }

        public Builder setDevelopmentAppSecret(String value) {
            options.developmentAppSecret = value;
            return this;
        }

        public Builder setProductionAppKey(String value) {
            options.productionAppKey = value;
            return this;
        }

        public Builder setProductionAppSecret(String value) {
            options.productionAppSecret = value;
            return this;
        }

        public Builder setInProduction(boolean value) {
            options.inProduction = value;
            return this;
        }

        public Builder setFcmSenderId(String value) {
            options.fcmSenderId = value;
            return this;
        }

        public Builder setAllowedTransports(String[] value) {
            options.allowedTransports = value;
            return this;
        }

        public Builder setDevelopmentLogLevel(int value) {
            options.developmentLogLevel = value;
            return this;
        }

        public Builder setProductionLogLevel(int value) {
            options.productionLogLevel = value;
            return this;
        }

        /**
         * Returns the builder's one options object each time, so setter calls made after build
         * still change it; Urban Airship's builder creates a new options object on each build.
         */
        public AirshipConfigOptions build() {
            return options;
        }
    }
}

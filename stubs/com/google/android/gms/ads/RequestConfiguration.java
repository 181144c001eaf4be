// Stand-in for Google Mobile Ads (not served by any registry): the request configuration the app builds.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    private RequestConfiguration() {}

    public static final class Builder {
        /**
         * The list is ignored, whereas the SDK keeps these ids to serve test ads to those devices.
         */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}

/*
 * Immutable holder of the ad unit id, delivery channel and ad type that AdManager registers for
 * each placement key.
 */
package app.ads;

public final class AdConfig {
    public final String adUnitId;
    public final String channel;
    public final String adType;

    public AdConfig(String adUnitId, String channel, String adType, int placement) {
        this.adUnitId = adUnitId;
        this.channel = channel;
        this.adType = adType;
    }
}

package app.ads;

/**
 * Settings for one placement key, e.g. channel "admob" and adType "insert".
 */
public final class AdConfig {
    public final String adUnitId;
    public final String channel;
    public final String adType;

    public AdConfig(String id, String ptChanel, String ptType, int ptPlacement) {
        this.adUnitId = id;
        this.channel = ptChanel;
        this.adType = ptType;
    }
}

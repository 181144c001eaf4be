package handle;

/**
 * What a ResourceKey refers to; keys compare their handles with equals.
 */
public interface Handle {
}

/*
 * A forwarding listener that starts with no delegate, so every callback does nothing until one is
 * set.
 */
package app.ads;

public final class NoOpAdListener extends ForwardingAdListener {
    public NoOpAdListener() {
        super(null, 1);
    }
}

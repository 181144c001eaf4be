/*
 * Stateless abstract base; the constructor ignores its marker argument.
 */
package app.key;

/**
 * The base of the keys that ResourceKey is one of; a subclass passes null to the constructor.
 */
public abstract class Key {
    protected Key(Object marker) {
    }
}

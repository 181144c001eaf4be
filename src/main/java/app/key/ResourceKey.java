/*
 * Value key combining a handle, a name and an integer mode. Two keys are equal exactly when all
 * three match, and hashCode mixes the same three fields.
 */
package app.key;

import handle.Handle;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceKey extends Key {

    public final String name;
    public final int mode;

    public final Handle handle;

    public ResourceKey(Handle handle, String name, int mode) {
        super(null);
        this.handle = handle;
        this.name = name;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceKey)) {
            return false;
        }
        ResourceKey key = (ResourceKey) other;
        return Intrinsics.areEqual(handle, key.handle)
                && Intrinsics.areEqual(name, key.name)
                && mode == key.mode;
    }

    @Override
    public int hashCode() {
        int result = handle.hashCode();
        result = 31 * result + (name == null ? 0 : name.hashCode());
        // Integer.hashCode returns mode itself. With name null and mode 3, the result is 961 times
        // the handle's hash plus 3.
        result = 31 * result + Integer.hashCode(mode);
        return result;
    }
}

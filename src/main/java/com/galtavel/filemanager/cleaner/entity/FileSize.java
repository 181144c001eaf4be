/*
 * Holds a size string and its unit, both required to be non-null and fixed after construction.
 * toString joins them with no separator, so "12.5" and "MB" give "12.5MB".
 */
package com.galtavel.filemanager.cleaner.entity;

import kotlin.jvm.internal.Intrinsics;

public final class FileSize {
    private final String size;
    private final String unit;

    public FileSize(String size, String unit) {
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.size = size;
        this.unit = unit;
    }

    public final String getSize() {
        return this.size;
    }

    public final String getUnit() {
        return this.unit;
    }

    @Override
    public String toString() {
        return Intrinsics.stringPlus(this.size, this.unit);
    }
}

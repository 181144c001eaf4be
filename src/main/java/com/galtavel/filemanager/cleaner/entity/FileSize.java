package com.galtavel.filemanager.cleaner.entity;

import l9.j_2;

/**
 * Holds a size already rendered as text plus its unit; nothing is parsed or converted here.
 */
public final class FileSize {
    private final String size;
    private final String unit;

    public FileSize(String size, String unit) {
        j_2.d(size, "size");
        j_2.d(unit, "unit");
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
        return j_2.o(this.size, this.unit);
    }
}

package com.galtavel.filemanager.cleaner.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FolderEntity {
    private boolean isSelect;

    /**
     * Only reached through the public constructors; the DefaultConstructorMarker argument is never read.
     */
    private FolderEntity(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final boolean isSelect() {
        return isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    // bit 0 of defaults set: isSelect falls back to false
    public FolderEntity(boolean isSelect, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? false : isSelect, null);
    }

    public FolderEntity() {
        this(false, 1, null);
    }

    public FolderEntity(boolean isSelect, DefaultConstructorMarker marker) {
        this(isSelect);
    }
}

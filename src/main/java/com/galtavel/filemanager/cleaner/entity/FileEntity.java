package com.galtavel.filemanager.cleaner.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

//文件类型
public abstract class FileEntity {
    private boolean isSelect;

    /**
     * Only reached through the public constructors; the DefaultConstructorMarker argument is never read.
     */
    private FileEntity(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final boolean isSelect() {
        return isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    // bit 0 of defaults set: isSelect falls back to false
    public FileEntity(boolean isSelect, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? false : isSelect, null);
    }

    public FileEntity() {
        this(false, 1, null);
    }

    public FileEntity(boolean isSelect, DefaultConstructorMarker marker) {
        this(isSelect);
    }
}

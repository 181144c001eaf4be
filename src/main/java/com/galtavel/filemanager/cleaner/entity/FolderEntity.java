package com.galtavel.filemanager.cleaner.entity;

import l9.f_2;

public abstract class FolderEntity {
    private boolean isSelect;

    /**
     * Only reached through the public constructors; the f_2 argument is never read.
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
    public FolderEntity(boolean isSelect, int defaults, f_2 marker) {
        this((defaults & 1) != 0 ? false : isSelect, null);
    }

    public FolderEntity(boolean isSelect, f_2 marker) {
        this(isSelect);
    }
}

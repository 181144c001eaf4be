package com.galtavel.filemanager.cleaner.entity;

import l9.f_2;
import l9.j_2;

/**
 * Pairs a recently found file with whether the user has selected it.
 */
public final class RecentFileEntity {
    // 文件路径
    private IFile file;
    // 是否被选中
    private boolean isSelect;

    public RecentFileEntity(IFile file, boolean isSelect) {
        j_2.d(file, "file");
        this.file = file;
        this.isSelect = isSelect;
    }

    public final IFile getFile() {
        return this.file;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setFile(IFile iFile) {
        j_2.d(iFile, "<set-?>");
        this.file = iFile;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    // bit 1 of defaults set: isSelect falls back to false
    public RecentFileEntity(IFile file, boolean isSelect, int defaults, f_2 marker) {
        // Example: defaults 2 or 3 forces false; defaults 1 keeps the given value.
        this(file, (defaults & 2) != 0 ? false : isSelect);
    }
}

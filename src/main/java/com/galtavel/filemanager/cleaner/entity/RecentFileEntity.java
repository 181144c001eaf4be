/*
 * Pairs an IFile with a selection flag. The constructor and setFile reject a null file, while the
 * flag can be changed freely.
 */
package com.galtavel.filemanager.cleaner.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecentFileEntity {
    // 文件路径
    private IFile file;
    // 是否被选中
    private boolean isSelect;

    public RecentFileEntity(IFile file, boolean isSelect) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.isSelect = isSelect;
    }

    public final IFile getFile() {
        return this.file;
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setFile(IFile file) {
        Intrinsics.checkNotNullParameter(file, "<set-?>");
        this.file = file;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    // bit 1 of defaults set: isSelect falls back to false
    public RecentFileEntity(IFile file, boolean isSelect, int defaults, DefaultConstructorMarker marker) {
        // Example: defaults 2 with isSelect true yields false, while defaults 0 keeps true. The
        // marker is never read.
        this(file, (defaults & 2) != 0 ? false : isSelect);
    }
}

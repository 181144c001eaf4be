/*
 * Base for recent-folder groups, each holding a time, a folder path and a list of RecentFileEntity
 * items. The list reference is final and getList returns that same list, so callers fill or clear
 * it in place rather than replace it.
 */
package com.galtavel.filemanager.cleaner.entity;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RecentFolderEntity {
    // 修改时间
    private long time;
    // 文件夹的绝对路径
    private String folderPath;
    // 该文件夹下的所有文件
    private final ArrayList<RecentFileEntity> list;

    private RecentFolderEntity(long time, String folderPath, ArrayList<RecentFileEntity> list) {
        this.time = time;
        this.folderPath = folderPath;
        this.list = list;
    }

    // bits of defaults select the fallback for time (1), folderPath (2) and list (4)
    public /* synthetic */ RecentFolderEntity(long time, String folderPath, ArrayList list, int defaults, DefaultConstructorMarker marker) {
        // Example: defaults 7 (1+2+4) ignores all three arguments and gives 0, an empty path and a
        // fresh list, which is how each subclass builds an empty entry.
        this((defaults & 1) != 0 ? 0L : time, (defaults & 2) != 0 ? "" : folderPath, (defaults & 4) != 0 ? new ArrayList() : list, null);
    }

    public RecentFolderEntity(long time, String folderPath, ArrayList list, DefaultConstructorMarker marker) {
        // No defaults apply on this path, so a null path or list is kept as passed.
        this(time, folderPath, list);
    }

    public final String getFolderPath() {
        return this.folderPath;
    }

    public final ArrayList<RecentFileEntity> getList() {
        return this.list;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setFolderPath(String folderPath) {
        // Null is rejected here, though the constructor path above does not check folderPath.
        Intrinsics.checkNotNullParameter(folderPath, "<set-?>");
        this.folderPath = folderPath;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}

/*
 * An empty recent video folder: mask 7 sets time 0, path "" and a fresh list.
 */
package com.galtavel.filemanager.cleaner.entity;

public final class RecentVideoFolder extends RecentFolderEntity{
    public RecentVideoFolder() {
        super(0L, null, null, 7, null);
    }
}

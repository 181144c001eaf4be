/*
 * A single int constant, file_paths, whose doc comment refers to @xml/file_paths; the class cannot
 * be instantiated.
 */
package com.galtavel.filemanager.cleaner;

public final class R$xml {
    /**
     * @xml/file_paths
     */
    public static final int file_paths = 2131886080;

    private R$xml() {}
}

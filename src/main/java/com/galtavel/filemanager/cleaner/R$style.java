/*
 * Three int theme constants whose values rise with name order; Theme_FileManager and Theme_Launch
 * are two apart.
 */
package com.galtavel.filemanager.cleaner;

public final class R$style {
    public static final int Theme_FileManager = 2131755513;
    public static final int Theme_Launch = 2131755515;
    public static final int Theme_Main = 2131755516;

    private R$style() {}
}

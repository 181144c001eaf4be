/*
 * A single int constant, logo, in a class whose private constructor blocks instances.
 */
package com.galtavel.filemanager.cleaner;

public final class R$mipmap {
    public static final int logo = 2131558400;

    private R$mipmap() {}
}

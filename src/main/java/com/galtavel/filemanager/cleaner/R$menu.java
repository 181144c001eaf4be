/*
 * A single int constant, menu_main_navigation, held in a class that cannot be instantiated.
 */
package com.galtavel.filemanager.cleaner;

public final class R$menu {
    public static final int menu_main_navigation = 2131492866;

    private R$menu() {}
}

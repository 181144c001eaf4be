/*
 * Describes one app by icon, label, package, path, two sizes and time; isSelect starts false.
 */
package com.galtavel.filemanager.cleaner.entity

import android.graphics.drawable.Drawable

data class AppEntity(
    val icon: Drawable,
    val label: String,
    val packageName: String,
    val path: String,
    val size: Long,
    val fileSize: Long,
    val lastModify: Long,
    var isSelect:Boolean = false
)

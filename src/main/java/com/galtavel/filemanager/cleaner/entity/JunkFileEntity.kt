/*
 * One named junk entry with size, type code and paths; selected by default.
 */
package com.galtavel.filemanager.cleaner.entity

data class JunkFileEntity(
    var name: String,
    var size: Long = 0,
    var type: Int = 0,
    var paths: ArrayList<String> = ArrayList(),
    var isSelect: Boolean = true
)

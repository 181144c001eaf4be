/*
 * Groups JunkFileEntity items under a name with size and optional path; starts collapsed and
 * selected.
 */
package com.galtavel.filemanager.cleaner.entity

data class JunkTypeEntity(
    var name: String,
    var size: Long = 0,
    var path:String? = null,
    val junkFiles: ArrayList<JunkFileEntity> = ArrayList(),
    var isExpand: Boolean = false,
    var isSelect: Boolean = true
)

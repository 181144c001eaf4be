/*
 * Serializable triple of an Int icon, a name and a type string.
 */
package com.galtavel.filemanager.cleaner.entity

import java.io.Serializable

data class FolderType(
    val icon: Int,
    val name: String,
    val type: String
) : Serializable

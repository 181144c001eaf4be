/*
 * Named entry whose value text and Int progress can change; icon and progress default 0.
 */
package com.galtavel.filemanager.cleaner.entity

data class StateInfo(
    val name: String,
    var value: String,
    val icon: Int = 0,
    var progress: Int = 0
)

/*
 * A FileEntity carrying only a Long date; equality compares that date.
 */
package com.galtavel.filemanager.cleaner.entity

data class FileDateModel(val date: Long) : FileEntity()

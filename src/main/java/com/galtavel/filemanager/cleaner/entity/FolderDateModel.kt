/*
 * A FolderEntity carrying only a Long date; equality compares that date.
 */
package com.galtavel.filemanager.cleaner.entity

data class FolderDateModel(val date: Long) : FolderEntity()

/*
 * Pairs one IFile with a list of IFiles as a FolderEntity.
 */
package com.galtavel.filemanager.cleaner.entity

data class FolderModel(val file: IFile, val list: List<IFile>) : FolderEntity()

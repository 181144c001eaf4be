/*
 * A FileEntity wrapping a reassignable IFile; equality and hash follow the current file.
 */
package com.galtavel.filemanager.cleaner.entity

data class FileModel(var file: IFile) : FileEntity()

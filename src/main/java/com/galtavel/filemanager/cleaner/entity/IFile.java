/*
 * Describes file operations shaped like java.io.File, so callers can work through FileImpl or
 * another implementation. Because it extends Serializable, any implementation's state must be
 * serializable.
 */
package com.galtavel.filemanager.cleaner.entity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public interface IFile extends Serializable {
    boolean canRead();


    boolean canWrite();

    boolean createNewFile(String filePath) throws IOException;

    boolean delete();

    boolean exists();

    String getAbsolutePath();

    File getFile();

    String getName();

    String getParent();

    IFile getParentFile();

    String getPath();

    boolean isDirectory();

    boolean isFile();

    long lastModified();

    long length();

    IFile[] listFiles();

    boolean mkdirs(String pathname);

    boolean renameTo(IFile dest);
}

/*
 * Adapts a java.io.File to IFile. Most methods call the same method on the wrapped File and return
 * its result unchanged, and methods that return other files wrap them in new FileImpl instances.
 * Two calls add behaviour: canWrite falls back to the external storage mount state for paths
 * outside a detected storage root, and delete removes directories recursively.
 */
package com.galtavel.filemanager.cleaner.entity;

import android.os.Environment;

import androidx.lifecycle.DeviceUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import storage.ExternalStorage;

public class FileImpl implements IFile {

	/**
	 * Null when the object is built from a null pathname; methods that call into it then throw
	 * NullPointerException.
	 */
	private File file;

	public FileImpl(String pathname) {
		this(pathname == null ? null : new File(pathname));
	}

	public FileImpl(File file) {
		this.file = file;
	}

	@Override
	public boolean canRead() {
		return file.canRead();
	}

	@Override
	public boolean canWrite() {
		boolean canWrite = file.canWrite();
		// Only an unwritable file takes this fallback; a writable one returns true at once.
		if(!canWrite){
			String path = getAbsolutePath();
			ArrayList<String> paths = (ArrayList<String>) ExternalStorage.getPaths(false);
			String storageRoot = null;
			// The first entry of the getPaths(false) list becomes the storage root, and the
			// getPaths(true) list is consulted only when this one is empty.
			if(paths.size()>0){
				storageRoot = paths.get(0);
			}else {
				paths = (ArrayList<String>) ExternalStorage.getPaths(true);
				if(paths.size()>0){
					String externalDir = paths.get(0);
					// From the second list, a root is accepted only if it starts with
					// /storage/emulated/0; otherwise storageRoot stays null.
					if(externalDir.startsWith("/storage/emulated/0")){
						storageRoot = externalDir;
					}
				}
			}

			// outside the found storage root, fall back to the external storage state
			if (storageRoot == null || !path.startsWith(storageRoot)) {
				canWrite = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
			}
		}
		// Example: with root /storage/emulated/0, an unwritable /storage/emulated/0/a.txt stays
		// false. An unwritable /data/a.txt returns true whenever external storage reports
		// MEDIA_MOUNTED.
		return canWrite;
	}

	@Override
	public boolean createNewFile(String filePath) throws IOException {
		return file.createNewFile();
	}

	@Override
	public boolean delete() {
		if(file.isDirectory()){
			// Directories go through DeviceUtils.deleteRecursively because File.delete only removes an empty directory.
			return DeviceUtils.deleteRecursively(file);
		}else {
			return file.delete();
		}
	}

	@Override
	public boolean exists() {
		return file.exists();
	}

	@Override
	public String getAbsolutePath() {
		return file.getAbsolutePath();
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public String getName() {
		return file.getName();
	}

	@Override
	public String getParent() {
		return file.getParent();
	}

	@Override
	public IFile getParentFile() {
		File parentFile = file.getParentFile();
		if (parentFile == null) {
			return null;
		} else {
			return new FileImpl(parentFile);
		}
	}

	@Override
	public String getPath() {
		return file.getPath();
	}

	@Override
	public boolean isDirectory() {
		return file.isDirectory();
	}

	@Override
	public boolean isFile() {
		return file.isFile();
	}

	@Override
	public long lastModified() {
		return file.lastModified();
	}

	@Override
	public long length() {
		return file.length();
	}

	@Override
	public IFile[] listFiles() {
		File[] files = file.listFiles();
		// File.listFiles gives null when the path is not a readable directory, and that null is
		// passed on. An empty directory gives an empty array, and children keep the order File
		// returned them in.
		if (files == null) {
			return null;
		} else {
			IFile[] iFiles = new IFile[files.length];
			int i = 0;
			for (File f : files) {
				iFiles[i++] = new FileImpl(f);
			}
			return iFiles;
		}
	}

	@Override
	public boolean mkdirs(String pathname) {
		return file.mkdirs();
	}

	@Override
	public boolean renameTo(IFile dest) {
		// Works with any IFile whose getFile returns the target File; the rename itself is done by
		// File.renameTo.
		return file.renameTo(dest.getFile());
	}

}

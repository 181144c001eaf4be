/*
 * get opens a read view of an entry and edit opens a write view. openEditor and openSnapshot
 * switch between the two, and every Path refers into getFileSystem.
 */
package app.cache;

import okio.FileSystem;
import okio.Path;

/**
 * A disk cache of entries that each hold a metadata file and a body file, read through snapshots
 * and written through editors (what DiskCache offers).
 */
public interface Cache {
  FileSystem getFileSystem();

  Snapshot get(String key);

  Editor edit(String key);

  interface Snapshot {
    Path getMetadata();

    Path getBody();

    Editor openEditor();

    void close();
  }

  interface Editor {
    Path getMetadata();

    Path getBody();

    void abort();

    Snapshot openSnapshot();
  }
}

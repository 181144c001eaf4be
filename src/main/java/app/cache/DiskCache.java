/*
 * Wraps a DiskLruCache so callers reach entries by arbitrary string keys, each backed by two
 * files: a metadata file at index 0 and a body file at index 1. Keys are hashed to SHA-256 hex
 * before reaching the underlying cache. The nested snapshot and editor types convert into each
 * other, so a reader can switch to writing and a writer can commit and read back.
 */
package app.cache;

import coil.disk.DiskLruCache;

import okio.ByteString;
import okio.FileSystem;
import okio.Path;

import kotlinx.coroutines.CoroutineDispatcher;

/** A cache that uses a bounded amount of space on a filesystem. */
public final class DiskCache implements Cache {
  public final long maxSize;
  public final Path directory;
  public final FileSystem fileSystem;
  public final DiskLruCache cache;

  public DiskCache(long maxSize, Path directory, FileSystem fileSystem, CoroutineDispatcher cleanupDispatcher) {
    this.maxSize = maxSize;
    this.directory = directory;
    this.fileSystem = fileSystem;
    // The final two arguments give an app version of 1 and two files per entry; the 0 and 1
    // indexes used by the nested types depend on that count of two.
    cache = new DiskLruCache(fileSystem, directory, cleanupDispatcher, maxSize,1, 2);
  }

  @Override public FileSystem getFileSystem() {
    return fileSystem;
  }

  @Override public Snapshot get(String key) {
    // Hashing turns any key, whatever its characters or length, into 64 lowercase hex characters.
    DiskLruCache.Snapshot snapshot = cache.get(ByteString.Companion.encodeUtf8(key)
        .sha256().hex());
    return snapshot == null ? null : new DiskSnapshot(snapshot);
  }

  @Override public Editor edit(String key) {
    DiskLruCache.Editor editor = cache.edit(ByteString.Companion.encodeUtf8(key)
        .sha256().hex());
    return editor == null ? null : new DiskEditor(editor);
  }

  public static final class DiskSnapshot implements Snapshot {
    public final DiskLruCache.Snapshot snapshot;

    public DiskSnapshot(DiskLruCache.Snapshot snapshot) {
      this.snapshot = snapshot;
    }

    @Override public Path getMetadata() {
      return snapshot.file(0);
    }

    @Override public Path getBody() {
      return snapshot.file(1);
    }

    /**
     * closeAndEdit closes this snapshot first, so it must not be read after this call; null comes
     * back when no editor is granted.
     */
    @Override public Editor openEditor() {
      DiskLruCache.Snapshot snapshot = this.snapshot;
      DiskLruCache.Editor editor = snapshot.closeAndEdit();
      return editor == null ? null : new DiskEditor(editor);
    }

    @Override public void close() {
      snapshot.close();
    }
  }

  public static final class DiskEditor implements Editor {
    public final DiskLruCache.Editor editor;

    public DiskEditor(DiskLruCache.Editor editor) {
      this.editor = editor;
    }

    @Override public Path getMetadata() {
      return editor.file(0);
    }

    @Override public Path getBody() {
      return editor.file(1);
    }

    @Override public void abort() {
      editor.abort();
    }

    @Override public Snapshot openSnapshot() {
      DiskLruCache.Editor editor = this.editor;
      // commitAndGet commits the written files and returns a snapshot of the new entry, or null
      // where the library returns none.
      DiskLruCache.Snapshot snapshot = editor.commitAndGet();
      return snapshot == null ? null : new DiskSnapshot(snapshot);
    }
  }
}

package app.cache;

import stream.ByteString;
import stream.FileSystem;
import stream.Path;

import coroutines.Dispatcher;

/** A cache that uses a bounded amount of space on a filesystem. */
public final class DiskCache implements Cache {
  public final long maxSize;
  public final Path directory;
  public final FileSystem fileSystem;
  public final DiskLruCache cache;

  public DiskCache(long maxSize, Path directory, FileSystem fileSystem, Dispatcher cleanupDispatcher) {
    this.maxSize = maxSize;
    this.directory = directory;
    this.fileSystem = fileSystem;
    cache = new DiskLruCache(fileSystem, directory, cleanupDispatcher, maxSize,1, 2);
  }

  @Override public FileSystem getFileSystem() {
    return fileSystem;
  }

  /**
   * The key is hashed to 64 lowercase hex characters, so any key maps to a fixed-length name.
   */
  @Override public Snapshot get(String key) {
    DiskLruCache.CoreSnapshot snapshot = cache.get(ByteString.Companion.encodeUtf8(key)
        .digest("SHA-256").hex());
    return snapshot == null ? null : new DiskSnapshot(snapshot);
  }

  @Override public Editor edit(String key) {
    DiskLruCache.CoreEditor editor = cache.edit(ByteString.Companion.encodeUtf8(key)
        .digest("SHA-256").hex());
    return editor == null ? null : new DiskEditor(editor);
  }

  public static final class DiskSnapshot implements Snapshot {
    public final DiskLruCache.CoreSnapshot snapshot;

    public DiskSnapshot(DiskLruCache.CoreSnapshot snapshot) {
      this.snapshot = snapshot;
    }

    @Override public Path getMetadata() {
      // Index 0 holds metadata and index 1 holds the body; editors use the same layout.
      return snapshot.file(0);
    }

    @Override public Path getBody() {
      return snapshot.file(1);
    }

    @Override public Editor openEditor() {
      DiskLruCache.CoreSnapshot snapshot = this.snapshot;
      DiskLruCache cache = snapshot.cache;
      DiskLruCache.CoreEditor editor;
      // Closing the snapshot and starting the edit under the cache lock means no other edit can
      // start in between. Returns null when the entry cannot be edited.
      synchronized (cache) {
        snapshot.close();
        editor = cache.edit(snapshot.entry.key);
      }
      return editor == null ? null : new DiskEditor(editor);
    }

    @Override public void close() {
      snapshot.close();
    }
  }

  public static final class DiskEditor implements Editor {
    public final DiskLruCache.CoreEditor editor;

    public DiskEditor(DiskLruCache.CoreEditor editor) {
      this.editor = editor;
    }

    @Override public Path getMetadata() {
      return editor.file(0);
    }

    @Override public Path getBody() {
      return editor.file(1);
    }

    @Override public void abort() {
      // Discards this edit's files instead of committing them.
      editor.complete(false /* success */);
    }

    @Override public Snapshot openSnapshot() {
      DiskLruCache.CoreEditor editor = this.editor;
      DiskLruCache cache = editor.cache;
      DiskLruCache.CoreSnapshot snapshot;
      // Committing and reading back under one lock means the returned snapshot is the entry just
      // written, with no other edit in between. Null if the entry cannot be read.
      synchronized (cache) {
        editor.complete(true /* success */);
        snapshot = cache.get(editor.entry.key);
      }
      return snapshot == null ? null : new DiskSnapshot(snapshot);
    }
  }
}

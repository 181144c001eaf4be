package flatbuffers;

import com.google.flatbuffers.Utf8;

import java.nio.ByteBuffer;

// Wraps a ByteBuffer to facilitate reading FlatBuffers.
public class Table {

  public Table() {
    // Create the shared Utf8 on first use.
    Utf8.getDefault();
  }

  // Get the vtable entry at `voffset`, or 0 if it lies outside the vtable.
  public int getVtableEntry(int voffset) {
    // Offsets at or past vtableLength lie outside this table's vtable, so the field counts as
    // absent and 0 is returned instead of reading past it.
    if (voffset < vtableLength) {
      return buffer.getShort(vtable + voffset);
    } else {
      return 0;
    }
  }

  // Initialize a Table at the given position in a ByteBuffer.
  public void init(int tablePosition, ByteBuffer buffer) {
    this.buffer = buffer;
    if (buffer != null) {
      position = tablePosition;
      // The table starts with a signed offset back to its vtable: position 100 holding 20 gives
      // vtable 80; a negative value puts the vtable after the table.
      vtable = position - buffer.getInt(tablePosition);
      vtableLength = buffer.getShort(vtable);
    } else {
      position = 0;
      vtable = 0;
      vtableLength = 0;
    }
  }

  /** The underlying ByteBuffer to hold the data of the Table. */
  public ByteBuffer buffer;

  /** The location of the Table within its backing ByteBuffer. */
  public int position;

  /** The location of the vtable in `buffer`. */
  public int vtable;

  /** The length of the vtable in `buffer`. */
  public int vtableLength;
}

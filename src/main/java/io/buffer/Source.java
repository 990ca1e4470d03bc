package io.buffer;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;

/**
 * read may move fewer than byteCount bytes, and its return value is the count actually moved.
 */
public interface Source extends Closeable {
  /**
   * Removes up to {@code byteCount} bytes from this and appends them to {@code sink}. Returns the
   * number of bytes read.
   */
  long read(Buffer sink, long byteCount);

  /** Returns the timeout for this source. */
  Timeout timeout();

  /**
   * Closes this source and releases the resources held by this source.
   */
  @Override
  void close();
}

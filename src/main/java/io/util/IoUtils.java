package io.util;

import org.apache.commons.io.output.StringBuilderWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Utilities for dealing with streams.
 */
public class IoUtils {
  static {
    char separator = File.separatorChar;
    // Writes a line separator into a small in-memory buffer.
    StringBuilderWriter buffer = new StringBuilderWriter(4);
    try (PrintWriter out = new PrintWriter(buffer)) {
      out.println();
      buffer.toString();
    }
  }

  /**
   * Copies all available bytes from the given input stream to the given output stream.
   * Returns the number of bytes copied, -1 if the tally overflowed.
   */
  public static int copy(InputStream in, OutputStream out) throws IOException {
    // The tally is a long, so going over int range is detected rather than wrapped. A 3 GB copy
    // returns -1. Neither stream is flushed or closed.
    long count = 0;
    byte[] buffer = new byte[8192];
    int n;
    while (-1 != (n = in.read(buffer))) {
      out.write(buffer, 0, n);
      count += n;
    }
    if (count > Integer.MAX_VALUE) {
        return -1;
    }
    return (int) count;
  }
}

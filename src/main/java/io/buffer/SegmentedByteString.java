/*
 * Presents a byte string made of slices of several byte arrays taken from a Buffer without copying
 * them, located through a directory of cumulative end offsets followed by each array's start
 * position. Byte access, hashing, copying out and range comparison map a logical index to its
 * segment with a binary search or a walk over the directory. Text encodings, lowercasing,
 * substrings and toString first flatten everything into a plain ByteString through asByteString.
 */
package io.buffer;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
  /**
   * Data arrays of the source buffer's segments, in buffer order; each is read only from the start
   * position kept in the second half of directory.
   */
  public final transient byte[][] segments;
  /**
   * The first half is a sorted array of cumulative indices of the segments. The element {@code directory[segments.length-1]} is the length of the byte string, and {@code directory[i]-1} is the last byte index
   * of segment {@code i}).
   *
   * The second half, starting at {@code directory[segments.length]}, holds the start position of each segment within its byte array.
   */
  public final transient int[] directory;

    /**
     * Makes two passes over the buffer's segment list: the first counts how many segments cover
     * byteCount bytes so both arrays can be sized exactly, the second fills them. For example,
     * segments holding 3 and 5 readable bytes with byteCount 6 give directory {3, 6, pos0, pos1}.
     */
    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
    Util.checkOffsetAndCount(buffer.size, 0, byteCount);

    // Walk through the buffer to count how many segments we'll need.
    int offset = 0;
    int segmentCount = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      // An empty segment would add a zero-length directory entry, so meeting one here is treated
      // as a broken buffer.
      if (s.limit == s.pos) {
        throw new AssertionError("s.limit == s.pos");
      }

      offset += (s.limit - s.pos);
      segmentCount++;
    }

    // Walk through the buffer again to assign segments and build the directory.
    this.segments = new byte[segmentCount][];
    this.directory = new int[segmentCount * 2];
    offset = 0;
    int i = 0;
    for (Segment s = buffer.head; offset < byteCount; s = s.next) {
      segments[i] = s.data;
      offset += s.limit - s.pos;
      // Clamp the cumulative offset to byteCount.
      directory[i] = offset > byteCount ? byteCount : offset;
      directory[segments.length + i] = s.pos;
      // Flags the buffer segment as shared because its data array is now also referenced from
      // segments.
      s.shared = true;
      i++;
    }
  }

  @Override
  public String utf8() {
    return asByteString().utf8();
  }

  @Override
  public String base64() {
    return asByteString().base64();
  }

  @Override
  public String hex() {
    return asByteString().hex();
  }

  @Override
  public byte[] getBytes() {
    return this.toByteArray();
  }

  @Override public byte getByte(int pos) {
    Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1L);
    int segment = segmentIndex(pos);
    // The segment's logical start is the previous cumulative end, or 0 for the first one;
    // subtracting it and adding the array start position turns pos into an index into that array.
    int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];
    return segments[segment][(pos - segmentOffset) + segmentPos];
  }

  @Override public int size() {
    return directory[segments.length - 1];
  }

  @Override public byte[] toByteArray() {
    byte[] result = new byte[directory[segments.length - 1]];
    int offset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      // Each segment's length is the gap between consecutive cumulative offsets, so the slices
      // land back to back in result.
      int segmentSize = nextSegmentOffset - offset;
      System.arraycopy(segments[s], segmentPos, result, offset, segmentSize);
      offset = nextSegmentOffset;
    }
    return result;
  }

  @Override public ByteString toAsciiLowercase() {
    return asByteString().toAsciiLowercase();
  }

  @Override
  public ByteString substring(int beginIndex, int endIndex) {
    return asByteString().substring(beginIndex, endIndex);
  }

  @Override
  public void write(Buffer buffer) {
    int offset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      int segmentSize = nextSegmentOffset - offset;

      // Each slice becomes a new Segment over the same array and byte range rather than a copy,
      // and is appended at the tail of the buffer's circular list.
      Segment segment = new Segment(
        segments[s], segmentPos, segmentPos + segmentSize, true, false);
      // An empty buffer needs a head linked to itself before anything can be pushed after
      // head.prev.
      if (buffer.head == null) {
        segment.prev = segment;
        segment.next = segment;
        buffer.head = segment;
      } else {
        buffer.head.prev.push(segment);
      }
      offset = nextSegmentOffset;
    }
    // offset ends at the last cumulative entry, so the buffer grows by exactly size().
    buffer.size += offset;
  }

  /**
   * Returns the segment that contains the {@code pos}th byte.
   */
  public final int segmentIndex(int pos) {
    // Searching for pos + 1 finds the first cumulative end greater than pos: with directory {3, 6,
    // ...}, pos 2 finds 3 at index 0, while pos 3 searches for 4, misses with -2, and ~(-2) gives
    // segment 1.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  /**
   * Return a non-segmented {@link ByteString} with this object's data. This copies this data.
   */
  public final ByteString asByteString()
  {
    return new ByteString(toByteArray());
  }

  @Override public String toString() {
    return asByteString().toString();
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof ByteString) {
      ByteString that = (ByteString) o;
      return that.size() == size() && rangeEquals(0, that, 0, size());
    }
    return false;
  }

  @Override public int hashCode() {
    int result = hash;
    // A cached value of 0 looks the same as no cached value, so a hash that really is 0 is
    // recomputed on every call.
    if (result != 0) return result;

    // Hash the segments in order, as one contiguous byte string.
    result = 1;
    int segmentOffset = 0;
    for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
      byte[] segment = segments[s];
      int segmentPos = directory[segmentCount + s];
      int nextSegmentOffset = directory[s];
      int segmentSize = nextSegmentOffset - segmentOffset;
      for (int i = segmentPos, limit = segmentPos + segmentSize; i < limit; i++) {
        // Folding bytes in logical order with factor 31 makes the result depend only on content,
        // not on how it is split into segments.
        result = (31 * result) + segment[i];
      }
      segmentOffset = nextSegmentOffset;
    }
    return (hash = result);
  }

  @Override
  public boolean rangeEquals(
    int offset, ByteString other, int otherOffset, int byteCount) {
    // Rejects a negative offset or a range running past this string's end; bounds on other are
    // left to its own rangeEquals.
    if (offset < 0 || offset > size() - byteCount) return false;

    int segmentIndex = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = (segmentIndex == 0) ? 0 : directory[segmentIndex - 1];
      int segmentSize = directory[segmentIndex] - segmentOffset;
      // Each step compares only up to the end of the current segment: with directory {3, 6, ...},
      // offset 2 and byteCount 3 compare 1 byte in segment 0, then 2 bytes in segment 1.
      int stepSize = Math.min(byteCount, segmentSize - (offset - segmentOffset));
      int segmentPos = directory[segments.length + segmentIndex] + (offset - segmentOffset);
      if (!other.rangeEquals(otherOffset, segments[segmentIndex], segmentPos, stepSize)) {
        return false;
      }

      offset += stepSize;
      otherOffset += stepSize;
      byteCount -= stepSize;
      segmentIndex++;
    }

    return true;
  }

  @Override
  public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
    // Both ranges are checked up front, so the walk below stays within size() and within other.
    if (offset < 0 || offset > size() - byteCount
      || otherOffset < 0 || otherOffset > other.length - byteCount) {
      return false;
    }

    int segmentIndex = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = (segmentIndex == 0) ? 0 : directory[segmentIndex - 1];
      int segmentSize = directory[segmentIndex] - segmentOffset;
      int stepSize = Math.min(byteCount, segmentSize - (offset - segmentOffset));
      int segmentPos = directory[segments.length + segmentIndex] + (offset - segmentOffset);
      if (!Util.arrayRangeEquals(
        segments[segmentIndex], segmentPos, other, otherOffset, stepSize)) {
        return false;
      }

      offset += stepSize;
      otherOffset += stepSize;
      byteCount -= stepSize;
      segmentIndex++;
    }

    return true;
  }
}

/*
 * Wraps an image stream and splices a fixed header block plus one orientation byte into it after
 * the stream's first two bytes. One position counter tracks how many bytes the caller has
 * received, and both read methods use it to decide whether to pass through to the wrapped stream,
 * copy from the fixed block or return the orientation byte. Mark and reset are refused, so callers
 * cannot rewind.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Inserts an EXIF segment carrying the given orientation after the first two bytes of the wrapped stream
public final class OrientationInputStream
  extends FilterInputStream
{
  private static final byte[] EXIF_HEADER = { -1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0 };
  private static final int EXIF_HEADER_LENGTH = EXIF_HEADER.length;
  private static final int HEADER_OFFSET = 2;
  /**
   * Index of the orientation byte in the output: the 2 passed-through bytes plus the whole fixed
   * block, here 2 + 29 = 31.
   */
  private static final int ORIENTATION_OFFSET = 2 + EXIF_HEADER_LENGTH;
  private final byte orientation;
  private int position;
  
  public OrientationInputStream(InputStream in, int orientation)
  {
    super(in);
    // Values from -1 to 8 are accepted; anything else fails at construction, before any byte is
    // read.
    if ((orientation < -1) || (orientation > 8)) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = ((byte)orientation);
  }
  
  @Override
  public void mark(int readLimit)
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public boolean markSupported()
  {
    return false;
  }
  
  @Override
  public int read()
    throws IOException
  {
    int result;
    if (position >= 2 && position <= ORIENTATION_OFFSET)
    {
      if (position == ORIENTATION_OFFSET) {
        result = orientation;
      } else {
        result = EXIF_HEADER[(position - 2)] & 0xFF;
      }
    }
    else
    {
      result = super.read();
    }
    // Position advances only for real bytes, so reaching end of stream leaves it unchanged.
    if (result != -1) {
      position += 1;
    }
    return result;
  }
  
  @Override
  public void reset()
    throws IOException
  {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public long skip(long count)
    throws IOException
  {
    long skipped = super.skip(count);
    if (skipped > 0L) {
      position = ((int)(position + skipped));
    }
    return skipped;
  }
  
  @Override
  public int read(@NonNull byte[] buffer, int offset, int length)
    throws IOException
  {
    int read;
    if (position > ORIENTATION_OFFSET)
    {
      read = super.read(buffer, offset, length);
    }
    else if (position == ORIENTATION_OFFSET)
    {
      // At the orientation byte only that single byte is returned, whatever length was asked for.
      buffer[offset] = orientation;
      read = 1;
    }
    else if (position < 2)
    {
      read = super.read(buffer, offset, 2 - position);
    }
    else
    {
      // Copies as much of the fixed block as fits: at position 10 with length 100 it copies 31 -
      // 10 = 21 bytes, starting at block index 8.
      read = Math.min(ORIENTATION_OFFSET - position, length);
      System.arraycopy(EXIF_HEADER, position - 2, buffer, offset, read);
    }
    if (read > 0) {
      position += read;
    }
    return read;
  }
}

package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the anonymous opener of Glide's FileLoader.StreamFactory: opens a file as a stream.
 */
class InputStreamOpener implements FileLoader.FileOpener<InputStream> {
  @Override
  public InputStream open(File file) throws FileNotFoundException {
    return new FileInputStream(file);
  }

  @Override
  public void close(InputStream inputStream) throws IOException {
    inputStream.close();
  }

  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }
}

package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stand-in for the anonymous opener of Glide's FileLoader.FileDescriptorFactory: opens a file
 * read-only as a ParcelFileDescriptor.
 */
class ParcelFileDescriptorOpener implements FileLoader.FileOpener<ParcelFileDescriptor> {
  @Override
  public ParcelFileDescriptor open(File file) throws FileNotFoundException {
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
    parcelFileDescriptor.close();
  }

  @Override
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }
}

/*
 * Glide model loader that turns a File into whatever data type a FileOpener produces. A Factory
 * holds one opener and builds loaders that share it; each buildLoadData call pairs an ObjectKey
 * for the file with a new FileFetcher. The fetcher opens the file when Glide calls loadData, keeps
 * the opened data, and closes it through the same opener in cleanup, so cleanup has nothing to
 * close unless loadData succeeded first.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileLoader<Data>
  implements ModelLoader<File, Data>
{
  private static final String TAG = "FileLoader";
  private final FileLoader.FileOpener<Data> fileOpener;
  
  public FileLoader(FileLoader.FileOpener<Data> fileOpener)
  {
    this.fileOpener = fileOpener;
  }
  
  @Override
  public ModelLoader.LoadData<Data> buildLoadData(@NonNull File file, int width, int height, @NonNull Options options)
  {
    // The key depends only on the File, so width, height and options do not change it.
    return new ModelLoader.LoadData<>(new ObjectKey(file), new FileLoader.FileFetcher<>(file, fileOpener));
  }
  
  @Override
  public boolean handles(@NonNull File file)
  {
    // Accepts every file; a missing file shows up later as a load failure rather than here.
    return true;
  }
  
  private static final class FileFetcher<Data>
    implements DataFetcher<Data>
  {
    private Data data;
    private final File file;
    private final FileLoader.FileOpener<Data> opener;
    
    FileFetcher(File file, FileLoader.FileOpener<Data> opener)
    {
      this.file = file;
      this.opener = opener;
    }
    
    @Override
    public void cancel() {}
    
    @Override
    public void cleanup()
    {
      Data data = this.data;
      if (data != null) {
        try
        {
          // An IOException from close is swallowed, since cleanup declares no exception through
          // which to report it.
          opener.close(data);
        }
        catch (IOException e) {}
      }
    }
    
    @Override
    @NonNull
    public Class<Data> getDataClass()
    {
      return opener.getDataClass();
    }
    
    @Override
    @NonNull
    public DataSource getDataSource()
    {
      return DataSource.LOCAL;
    }
    
    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback)
    {
      try
      {
        data = opener.open(file);
      }
      catch (FileNotFoundException e)
      {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag; the failure is passed to the callback either way.
        if (Log.isLoggable("FileLoader", 3)) {
          Log.d("FileLoader", "Failed to open file", e);
        }
        callback.onLoadFailed(e);
        return;
      }
      // Reached only after a successful open; the data stays stored so cleanup can close it.
      callback.onDataReady(data);
    }
  }
  
  public static class ParcelFileDescriptorFactory
    extends FileLoader.Factory<ParcelFileDescriptor>
  {
    public ParcelFileDescriptorFactory()
    {
      super(new ParcelFileDescriptorOpener());
    }
  }
  
  public static class StreamFactory
    extends FileLoader.Factory<InputStream>
  {
    public StreamFactory()
    {
      super(new InputStreamOpener());
    }
  }
  
  public interface FileOpener<Data>
  {
    Class<Data> getDataClass();
    
    Data open(File file)
      throws FileNotFoundException;
    
    void close(Data data)
      throws IOException;
  }
  
  public static class Factory<Data>
    implements ModelLoaderFactory<File, Data>
  {
    private final FileLoader.FileOpener<Data> opener;
    
    public Factory(FileLoader.FileOpener<Data> opener)
    {
      this.opener = opener;
    }
    
    @Override
    @NonNull
    public final ModelLoader<File, Data> build(@NonNull MultiModelLoaderFactory multiFactory)
    {
      // Every loader built here shares this factory's opener.
      return new FileLoader<>(opener);
    }
    
    @Override
    public final void teardown() {}
  }
}

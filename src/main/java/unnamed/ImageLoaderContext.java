/*
 * Wraps the application context of the given context and carries the image loading components
 * passed in, so callers reach the registry, engine, array pool, default options and listeners
 * through one object. Values are stored as given and returned by getters. Logic is limited to
 * transition-option lookup, which tries an exact class match, then any assignable key, then a
 * shared generic default, and to building image view targets through the factory.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Registry;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * A context wrapper that holds commonly used image loading components.
 */
public class ImageLoaderContext extends ContextWrapper {
  private final Registry registry;

  /**
   * Fallback from getTransitionOptions when no key matches the requested class either exactly or
   * as a supertype.
   */
  @androidx.annotation.VisibleForTesting
  static final TransitionOptions<?, ?> defaultTransitionOptions =
      new GenericTransitionOptions<>();

  private final ArrayPool arrayPool;
  private final ImageViewTargetFactory imageViewTargetFactory;
  private final RequestOptions defaultRequestOptions;
  private final Engine engine;
  private final List<RequestListener<Object>> requestListeners;
  private final Map<Class<?>, TransitionOptions<?, ?>> transitionOptions;
  private final boolean logRequestOrigins;
  private final int logLevel;

  public ImageLoaderContext(
      @NonNull Context context,
      @NonNull ArrayPool arrayPool,
      @NonNull Registry registry,
      @NonNull ImageViewTargetFactory imageViewTargetFactory,
      @NonNull RequestOptions defaultRequestOptions,
      @NonNull Map<Class<?>, TransitionOptions<?, ?>> transitionOptions,
      @NonNull List<RequestListener<Object>> requestListeners,
      @NonNull Engine engine,
      boolean logRequestOrigins,
      int logLevel) {
    // Only the application context is kept, so holding this object does not hold an activity or
    // other short-lived context that was passed in.
    super(context.getApplicationContext());
    this.arrayPool = arrayPool;
    this.registry = registry;
    this.imageViewTargetFactory = imageViewTargetFactory;
    this.defaultRequestOptions = defaultRequestOptions;
    this.requestListeners = requestListeners;
    this.transitionOptions = transitionOptions;
    this.engine = engine;
    this.logRequestOrigins = logRequestOrigins;
    this.logLevel = logLevel;
  }

  public boolean isLoggingRequestOrigins() {
    return logRequestOrigins;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public <T> TransitionOptions<?, T> getTransitionOptions(@NonNull Class<T> transcodeClass) {
    TransitionOptions<?, ?> result = transitionOptions.get(transcodeClass);
    if (result == null) {
      // The scan keeps overwriting result, so when several keys are supertypes of the class the
      // last one in iteration order wins; with keys Object and Drawable and a request for
      // BitmapDrawable, either may be returned depending on the map.
      for (Map.Entry<Class<?>, TransitionOptions<?, ?>> value : transitionOptions.entrySet()) {
        if (value.getKey().isAssignableFrom(transcodeClass)) {
          result = value.getValue();
        }
      }
    }
    // A missing or null entry yields the generic default, so the result is never null; the
    // unchecked cast relies on each stored option fitting its key class.
    return result == null
        ? (TransitionOptions<?, T>) defaultTransitionOptions : (TransitionOptions<?, T>) result;
  }

  public RequestOptions getDefaultRequestOptions() {
    return defaultRequestOptions;
  }

  public List<RequestListener<Object>> getRequestListeners() {
    return requestListeners;
  }

  @NonNull
  public Engine getEngine() {
    return engine;
  }

  public int getLogLevel() {
    return logLevel;
  }

  @NonNull
  public Registry getRegistry() {
    return registry;
  }

  @NonNull
  public <X> ViewTarget<ImageView, X> buildImageViewTarget(
      @NonNull ImageView imageView, @NonNull Class<X> transcodeClass) {
    // Passes the transcode class so the factory can choose which kind of target to build.
    return imageViewTargetFactory.buildTarget(imageView, transcodeClass);
  }

  @NonNull
  public ArrayPool getArrayPool() {
    return arrayPool;
  }
}

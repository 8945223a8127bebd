/*
 * Looks up Android resource ids by type and name through Resources.getIdentifier in the app's
 * package, and throws a RuntimeException when a lookup finds nothing. getInstance holds one shared
 * instance bound to the application context, and its per-type getters each delegate to
 * findIdentifier with a fixed type string. resolveEntries fills in ids for the ResourceEntry map
 * given to the public constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.umeng.socialize.utils.MessageTexts;
import com.umeng.socialize.utils.MessageUtils;

import java.util.HashMap;
import java.util.Map;

public final class ResourceFinder {
    private static ResourceFinder instance;
    /**
     * Set by the first findIdentifier call and reused for every later call, even when a later call
     * passes a different context.
     */
    private static String packageName = "";
    private Map<String, Integer> idCache = new HashMap<>();
    private Map<String, ResourceEntry> entries;
    private Context context = null;

    /**
     * Names one resource by name and type; resolveEntries fills resId and sets resolved to true.
     */
    public static class ResourceEntry {
        public int resId;
        public String name;
        public String type;
        public boolean resolved = false;

        public ResourceEntry(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }

    /**
     * Keeps the application context so the shared instance does not hold on to the caller's
     * context.
     */
    private ResourceFinder(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context builds the instance; any context passed on later calls is
     * ignored.
     */
    public static synchronized ResourceFinder getInstance(Context context) {
        ResourceFinder resourceFinder;
        synchronized (ResourceFinder.class) {
            if (instance == null) {
                instance = new ResourceFinder(context);
            }
            resourceFinder = instance;
        }
        return resourceFinder;
    }

    public int getRawId(String name) {
        return findIdentifier(this.context, "raw", name);
    }

    public int getStringId(String name) {
        return findIdentifier(this.context, "string", name);
    }

    public int getStyleId(String name) {
        return findIdentifier(this.context, "style", name);
    }

    public int getStyleableId(String name) {
        return findIdentifier(this.context, "styleable", name);
    }

    public int getDimenId(String name) {
        return findIdentifier(this.context, "dimen", name);
    }

    public int getColorId(String name) {
        return findIdentifier(this.context, "color", name);
    }

    public int getDrawableId(String name) {
        return findIdentifier(this.context, "drawable", name);
    }

    public int getIdResId(String name) {
        return findIdentifier(this.context, "id", name);
    }

    public int getLayoutId(String name) {
        return findIdentifier(this.context, "layout", name);
    }

    public int getAnimId(String name) {
        return findIdentifier(this.context, "anim", name);
    }

    /**
     * Unlike getInstance, this keeps the context exactly as passed and does not become the shared
     * instance.
     */
    public ResourceFinder(Context context, Map<String, ResourceEntry> entries) {
        this.entries = entries;
        this.context = context;
    }

    public static int findIdentifier(Context context, String type, String name) {
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        Resources resources2 = resources;
        // getIdentifier returns 0 when nothing matches, so only a positive id counts as found.
        int id = resources2.getIdentifier(name, type, packageName);
        if (id > 0) {
            return id;
        }
        // The message combines the cached package name, the type and the name with a not-found
        // text.
        throw new RuntimeException(MessageUtils.append(MessageUtils.join(packageName, type, name), MessageTexts.RESOURCE_NOT_FOUND));
    }

    public static String getStringValue(Context context, String key) {
        return context.getString(findIdentifier(context, "string", key));
    }

    /**
     * Each entry is resolved in map iteration order; the first missing resource throws, leaving
     * earlier entries resolved and later ones untouched. A null map is returned as null.
     */
    public synchronized Map<String, ResourceEntry> resolveEntries() {
        Map<String, ResourceEntry> map;
        map = this.entries;
        if (map != null) {
            for (String key : map.keySet()) {
                ResourceEntry entry = this.entries.get(key);
                entry.resId = findIdentifier(this.context, entry.type, entry.name);
                entry.resolved = true;
            }
        }
        return this.entries;
    }
}

/*
 * Builds each new ConfigItem for a Glide factory pool from the executors, listener and pool held
 * in one shared params object, so every item receives those same references.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

class ConfigSupplier implements FactoryPools.Factory<ConfigItem<?>>{

    final ConfigFactory.ConfigParams params;

    ConfigSupplier(ConfigFactory.ConfigParams params) {
        this.params = params;
    }

    @Override
    public ConfigItem<?> create() {
        return new ConfigItem<>(params.diskCacheExecutor, params.sourceExecutor, params.sourceUnlimitedExecutor, params.animationExecutor, params.listener, params.pool);
    }
    
}

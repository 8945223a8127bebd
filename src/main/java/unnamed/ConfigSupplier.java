package unnamed;

class ConfigSupplier implements ClearableRegistry.Supplier<ConfigItem<?>>{

    final ConfigFactory.ConfigParams params;

    ConfigSupplier(ConfigFactory.ConfigParams params) {
        this.params = params;
    }

    @Override
    public ConfigItem<?> get() {
        // Each call builds a new ConfigItem from the params' field values at that moment.
        return new ConfigItem<>(params.key, params.type, params.defaultValue, params.flags, params.value, params.source);
    }
    
}

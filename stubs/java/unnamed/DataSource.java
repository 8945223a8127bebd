/*
 * Stand-in for Umeng common's id tracker base (AbstractIdTracker; served in common-9.4.4 only under an
 * obfuscated name). The *Provider / *DataStore fragments each track one device id under a name and give it
 * through getValue().
 */
package unnamed;

public abstract class DataSource {

    /** The name the tracked id is stored under. */
    protected final String name;

    protected DataSource(String name) {
        this.name = name;
    }

    /** Reads the id from its source; null or empty when it cannot be had. */
    public abstract String getValue();
}

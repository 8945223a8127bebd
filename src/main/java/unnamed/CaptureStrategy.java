package unnamed;

/**
 * Where a captured photo goes: isPublic picks the shared folder, authority is the FileProvider
 * authority. detail may be null.
 */
public class CaptureStrategy {
    public final String detail;
    public final String authority;
    public final boolean isPublic;

    public CaptureStrategy(boolean isPublic, String authority) {
        // With this constructor detail is always null.
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String detail) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.detail = detail;
    }
}

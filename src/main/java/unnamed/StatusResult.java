package unnamed;

/**
 * Immutable result of an operation. detail may be null.
 */
public class StatusResult {
    public final String detail;
    public final String message;
    public final boolean success;

    public StatusResult(boolean success, String message) {
        // With this constructor detail is always null.
        this(success, message, null);
    }

    public StatusResult(boolean success, String message, String detail) {
        this.success = success;
        this.message = message;
        this.detail = detail;
    }
}

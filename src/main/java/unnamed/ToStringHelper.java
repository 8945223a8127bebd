package unnamed;

/**
 * Helps generate {@link Object#toString()} output.
 */
@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ToStringHelper {

    private ToStringHelper() {
    }

    /**
     * appendIdentity(someObject, sb) appends "MyClass{1234abc", where "1234abc" is the object's
     * identity hash code as a hex string; the closing brace is left to the caller.
     * A null object is appended as "null".
     */
    public static void appendIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String name = obj.getClass().getSimpleName();
        // getSimpleName is empty for anonymous classes. Fall back to the full name after its last
        // dot, for example "Outer$1".
        if (name == null || name.length() <= 0) {
            name = obj.getClass().getName();
            int start = name.lastIndexOf('.');
            // A name with no dot, or one starting with a dot, is kept whole.
            if (start > 0)
                name = name.substring(start + 1);
        }
        sb.append(name);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }
}

/*
 * Supplies a value under the key in TOKEN_KEY by reflectively loading a class by name and calling
 * its static method with the stored Context, yielding null on failure.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public class ContextTokenSource extends DataSource {

    private static final String TOKEN_KEY = "umtt0";

    private Context context;

    public ContextTokenSource(Context context) {
        super(TOKEN_KEY);
        this.context = context;
    }

    @Override
    public String getValue() {
        String token = null;
        try {
            Class<?> clazz = Class.forName("Nz");
            Method method;
            if (clazz != null) {
                method = clazz.getMethod("getUmtt0", Context.class);
                // The method is static, so the receiver argument passed to invoke is ignored.
                token = (String) method.invoke(clazz, this.context);
            }
        } catch (Throwable ignored) {
        }
        // Stays null when the class or method is missing, the call throws, or the result is not a
        // String.
        return token;
    }

}

/*
 * A DataSource built with the key "umtt2" whose value comes from looking up a class named Nz by
 * reflection and invoking its getUmtt2(Context) with the stored context. Any failure, such as a
 * missing class or method, yields null.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

public class Umtt2Provider extends DataSource {
    private static final String UMTT2_KEY = "umtt2";
    private Context context;

    public Umtt2Provider(Context context) {
        super(UMTT2_KEY);
        this.context = context;
    }

    @Override
    public String getValue() {
        try {
            Class<?> analyticsClazz = Class.forName("Nz");
            String value = null;
            if (analyticsClazz != null) {
                Method getUmtt2Method = analyticsClazz.getMethod("getUmtt2", new Class[]{Context.class});
                value = (String) getUmtt2Method.invoke(analyticsClazz, new Object[]{context});
                return value;
            }
        } catch (Throwable e) {
        }
        return null;
    }
}

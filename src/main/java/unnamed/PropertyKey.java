/*
 * Annotation for parameters, local variables and fields. Its single element, resourceBundle, has
 * no default, so every use must supply it.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps it in class files, but runtime reflection cannot see it.
 */
@Documented
@Target({ElementType.PARAMETER, ElementType.LOCAL_VARIABLE, ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface PropertyKey {
    String resourceBundle();
}

/* Stand-in for the annotation that marks CheckUtils.checkValue's result as one a caller may ignore (its library is
 * not identified, so no registry serves it). */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@interface IgnorableResult {
}

package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KProperty;

public abstract class BaseRequest extends CallableReference implements KProperty{

    public BaseRequest(){}

    @SinceKotlin(version = "1.1")
    public BaseRequest(Object o) {
        // Hands the object to CallableReference; the empty constructor uses its default.
        super(o);
    }

}

package unnamed;

public abstract class BaseRequest extends ObjectWrapper implements Sendable{

    public BaseRequest(){}

    @SinceKotlin(version = "1.1")
    public BaseRequest(Object o) {
        // Hands the object to ObjectWrapper; the empty constructor uses its default.
        super(o);
    }

}

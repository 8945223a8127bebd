package unnamed;

/**
 * Pairs the byte passed to the base descriptor with a converter class.
 */
public class ConverterSpec extends BaseDescriptor {
    public final Class<? extends Converter> converterClass;

    public ConverterSpec(byte b, Class<? extends Converter> cls) {
        super(b);
        this.converterClass = cls;
    }
}

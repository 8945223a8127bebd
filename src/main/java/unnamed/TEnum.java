package unnamed;

/**
 * 获取值信息
 */
public interface TEnum {
    /**
     * Returns the enum constant's value; no range is fixed here.
     */
    int getValue();
}

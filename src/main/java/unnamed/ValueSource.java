package unnamed;

/**
 * 获取值信息
 */
public interface ValueSource {
    /**
     * Returns the value this source supplies; no range is fixed here.
     */
    int getValue();
}

package unnamed;

// Maps VerticalDirection ordinals to the case labels of switches over it.
public final class OrientationSwitchMap {
    /**
     * Sized by the enum count, so constants without a mapping read 0 and match no case label.
     */
    public static final int[] $SwitchMap$unnamed$VerticalDirection = new int[VerticalDirection.values().length];

    static {
        $SwitchMap$unnamed$VerticalDirection[VerticalDirection.TOP_DOWN.ordinal()] = 1;
        $SwitchMap$unnamed$VerticalDirection[VerticalDirection.BOTTOM_UP.ordinal()] = 2;
    }
}

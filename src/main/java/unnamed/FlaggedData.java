/*
 * Mutable pair of a boolean flag and a byte array; the getter and setter pass the array reference
 * itself, without copying it.
 */
package unnamed;

public class FlaggedData {
    private boolean flag;
    private byte[] data;

    public FlaggedData(boolean flag, byte[] data) {
        this.flag = flag;
        this.data = data;
    }

    public boolean getFlag() {
        return flag;
    }

    public byte[] getData() {
        return data;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}

/*
 * Builds a FlatBuffers table with BufferTable's create methods, then reads it back to check its
 * int vector.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BufferTableTest {

    @Test
    public void intVectorReadsBackItsValues() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        int vector = BufferTable.createIntVector(builder, new int[]{1, 7, 42});
        // finish writes the root offset that getRootAs later reads from dataBuffer; of the table's
        // fields, only the vector is checked.
        builder.finish(BufferTable.createTable(builder, 5, true, (short) 2, (short) 3, (short) 4, (short) 5, vector));

        BufferTable table = BufferTable.getRootAs(builder.dataBuffer());

        // Expected to equal 3, the number of values written to the vector.
        assertEquals(3, table.getVectorOffset());
        assertEquals(1, table.getVectorElement(0));
        assertEquals(7, table.getVectorElement(1));
        assertEquals(42, table.getVectorElement(2));
    }
}

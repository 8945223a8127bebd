/*
 * Checks that ShellExecutor.runCommand returns all 100000 lines of seq output, more than a pipe
 * buffer holds, within 20 seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellExecutorTest {

    @Test(timeout = 20000)
    public void outputLargerThanThePipeComesBackWhole() {
        String output = ShellExecutor.runCommand("sh", "-c", "seq 1 100000");

        assertEquals(100000, output.split("\n").length);
        // The last line, at index 99999, must be 100000, so nothing was cut off the end.
        assertEquals("100000", output.split("\n")[99999]);
    }
}

/*
 * Checks that Compression.inflate returns the original bytes when four extra bytes follow the
 * deflated stream. A timeout guards against a call that never returns.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CompressionTest {

    @Test
    public void bytesAfterTheStreamAreIgnored() throws Exception {
        byte[] data = "walker".getBytes("UTF-8");
        byte[] deflated = Compression.deflate(data);
        // Arrays.copyOf pads with zeros, so four zero bytes follow the stream.
        byte[] withTrailer = Arrays.copyOf(deflated, deflated.length + 4);
        // On its own daemon thread, so a loop that never ends fails the case and ends with the run.
        FutureTask<byte[]> inflate = new FutureTask<>(() -> Compression.inflate(withTrailer));
        Thread thread = new Thread(inflate);
        thread.setDaemon(true);
        thread.start();

        // get waits at most 10 seconds and throws TimeoutException, failing the case, if inflate
        // has not returned by then.
        assertArrayEquals(data, inflate.get(10, TimeUnit.SECONDS));
    }
}

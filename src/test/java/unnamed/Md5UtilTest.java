/*
 * Tests Md5Util. md5OfFile must give the same hash as md5String of the file's text, and must leave
 * no descriptor open on the file. md5String must give each of two threads hashing at once its own
 * correct result. The results of single-threaded calls, computed first, serve as the expected
 * values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class Md5UtilTest {

    @Test
    public void hashingAFileLeavesItClosed() throws Exception {
        File file = File.createTempFile("md5", ".txt");
        // try-with-resources closes the writer, so any descriptor still open on the file
        // afterwards comes from md5OfFile.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("walker".getBytes("UTF-8"));
        }

        assertEquals(Md5Util.md5String("walker"), Md5Util.md5OfFile(file));

        // /proc/self/fd lists this process's open descriptors as symbolic links to their targets;
        // it exists on Linux.
        File[] fds = new File("/proc/self/fd").listFiles();
        for (File fd : fds) {
            try {
                // Compares canonical paths, since a temp file's path may pass through a symbolic
                // link.
                assertFalse(file.getCanonicalPath().equals(Files.readSymbolicLink(fd.toPath()).toString()));
            } catch (java.io.IOException gone) {
                // closed between listing and reading
            }
        }
    }

    @Test
    public void twoThreadsHashingAtOnceGetTheirOwnHashes() throws Exception {
        String a = Md5Util.md5String("walker-a");
        String b = Md5Util.md5String("walker-b");
        AtomicInteger wrong = new AtomicInteger();
        List<Thread> threads = new ArrayList<>();
        for (String[] pair : new String[][]{{"walker-a", a}, {"walker-b", b}}) {
            threads.add(new Thread(() -> {
                // 20000 calls per thread give the two threads many chances to interleave.
                for (int i = 0; i < 20000; i++) {
                    try {
                        if (!pair[1].equals(Md5Util.md5String(pair[0]))) {
                            wrong.incrementAndGet();
                        }
                    } catch (RuntimeException e) {
                        // An exception counts as a wrong result too, so a failure on one thread
                        // cannot pass silently.
                        wrong.incrementAndGet();
                    }
                }
            }));
        }
        for (Thread thread : threads) {
            thread.start();
        }
        for (Thread thread : threads) {
            // join waits for both threads before the assert, so every count is in.
            thread.join();
        }

        assertEquals(0, wrong.get());
    }
}

/* Minimal type for the unidentified library fragment AndroidLogger (an UNCLEAR row): where it sends log lines. */
package unnamed;

public interface LogSink {
    void log(String tag, String msg);
}

package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Executes UNIX command.
 */
public class ShellExecutor {

    private static final String lineSeparator = "\n";
    /**
     * The leading newline ends any partial input line, so the shell reads exit as its own command
     * and waitFor can return.
     */
    private static final byte[] exitCommand = (lineSeparator + "exit" + lineSeparator).getBytes();
    /**
     * Shared by every call; stderr is only drained through it, and its bytes are never read.
     */
    private static byte[] outputBuffer = new byte[32];

    /**
     * Run command similarly to how you would run shell command.
     *
     * @param commands the tokenized command and it's arguments.
     * @return the output of the command or null in case of error.
     */
    public static String runCommand(String... commands) {
        Process process = null;
        OutputStream stdin = null;
        InputStream stderr = null;
        InputStream stdout = null;
        InputStreamReader stdoutReader = null;
        BufferedReader reader = null;
        StringBuilder output = null;
        try {
            // Run command.
            process = new ProcessBuilder().command(commands).start();
            // Obtain handles to process streams.
            stdin = process.getOutputStream();
            stdout = process.getInputStream();
            stderr = process.getErrorStream();
            // Tell the process to exit.
            stdin.write(exitCommand);
            stdin.flush();
            // Read from stdout first, while the process runs, so a full stdout pipe cannot block it.
            stdoutReader = new InputStreamReader(stdout);
            reader = new BufferedReader(stdoutReader);
            String line = reader.readLine();
            // Output stays null when stdout has no lines, so an empty result returns null just as
            // an error does.
            if (line != null) {
                output = new StringBuilder();
                output.append(line).append(lineSeparator);
                while (true) {
                    line = reader.readLine();
                    if (line == null)
                        break;
                    output.append(line).append(lineSeparator);
                }
            }
            // Then, we read from stderr.
            while (true) {
                // read returns -1 at end of stream, so this drains stderr until the process closes
                // it.
                if (stderr.read(outputBuffer) > 0)
                    continue;
                break;
            }
            // Wait for process to end.
            process.waitFor();
        } catch (IOException ignored) {
        } catch (Exception ignored) {
        } finally {
            // Close streams.
            closeStreams(
                    stdin, stderr, stdout, stdoutReader, reader);
            // If the process did not exit cleanly, kill it by using process id.
            if (process != null)
                killIfFailed(process);
        }
        // Return output or null on failure
        return output != null ? output.toString() : null;
    }

    /**
     * exitValue throws IllegalThreadStateException while the process still runs, so a running
     * process is killed as well as one that exited non-zero.
     */
    private static void killIfFailed(Process process) {
        try {
            if (process != null && process.exitValue() != 0)
                killByPid(process);
        } catch (IllegalThreadStateException ignored) {
            killByPid(process);
        }
    }

    private static int getPid(Process process) {
        // Takes the pid from the toString text between '=' and ']', e.g. "Process[pid=1234]" gives
        // 1234; any other form yields 0.
        String string = process.toString();
        try {
            return Integer.parseInt(string.substring(
                    string.indexOf("=") + 1, string.indexOf("]")));
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Each stream is closed in its own try, so one failing close does not skip the rest.
     */
    private static void closeStreams(
            OutputStream stdin, InputStream stderr, InputStream stdout,
            InputStreamReader stdoutReader, BufferedReader reader) {
        if (stdin != null)
            try {
                stdin.close();
            } catch (IOException ignored) {
            }
        if (stderr != null)
            try {
                stderr.close();
            } catch (IOException ignored) {
            }
        if (stdout != null)
            try {
                stdout.close();
            } catch (IOException ignored) {
            }
        if (stdoutReader != null)
            try {
                stdoutReader.close();
            } catch (IOException ignored) {
            }
        if (reader != null)
            try {
                reader.close();
            } catch (IOException ignored) {
            }
    }

    private static void killByPid(Process process) {
        int pid = getPid(process);
        // A pid of 0 skips killing entirely, including the destroy fallback.
        if (pid != 0) {
            try {
                android.os.Process.killProcess(pid);
            } catch (Exception ignored) {
                try {
                    process.destroy();
                } catch (Exception ignored2) {
                }
            }
        }
    }
}

/*
 * Runs a fixed external command, picked by enum constant, and gathers its standard output into a
 * list of lines. No process state is kept between calls.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CommandExecutor {


    public enum Command {
        check_su_binary(new String[]{"/system/xbin/which", "su"});

        /**
         * Program path plus arguments, handed to Runtime.exec as an argument array.
         */
        String[] command;

        Command(String[] cmd) {
            command = cmd;
        }
    }

    public  ArrayList execCommand(Command cmd) {
        ArrayList feedback = new ArrayList();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd.command);
        } catch (Exception e) {
            // Null means the process could not be started. A read failure instead returns the
            // lines gathered so far, possibly none.
            return null;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        try {
           while ((line = reader.readLine()) != null) {
               feedback.add(line);
           }
        } catch (Exception e) {
            return feedback;
        }
        return feedback;
    }
}

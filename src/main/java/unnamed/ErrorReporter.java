package unnamed;

/**
 * Reports a caught failure to the log.
 */
class ErrorReporter {

    static void report(Throwable e) {
        AppLogger.error(String.valueOf(e));
    }
}

/*
 * Installs itself as the process-wide default uncaught-exception handler when constructed and
 * keeps the handler it replaced. On a crash it first passes the throwable to the reporter, then
 * chains to that earlier handler. setReporter must be called before any crash reaches report.
 */
package unnamed;

import com.umeng.analytics.AnalyticsConfig;

/**
 * 捕获未捕获的异常
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private ThrowableHandler reporter;

    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler()
    {
        if (Thread.getDefaultUncaughtExceptionHandler() == this) { //不处理
            return;
        }

        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setReporter(ThrowableHandler reporter)
    {
        this.reporter = reporter;
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex)
    {
        this.report(ex);

        // Chains only when a previous handler existed and is not currently the default, so it is
        // not invoked a second time.
        if ((this.defaultHandler != null) && (this.defaultHandler != Thread.getDefaultUncaughtExceptionHandler())) {
            this.defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 把导致bug的exception交给reporter处理
     *
     * @param ex 导致bug的exception
     */
    private void report(Throwable ex)
    {
        // With AnalyticsConfig.CATCH_EXCEPTION off, the reporter is still called but receives null
        // instead of the throwable.
        if (AnalyticsConfig.CATCH_EXCEPTION) {
            reporter.handleError(ex);
        } else {
            reporter.handleError(null);
        }
    }
}

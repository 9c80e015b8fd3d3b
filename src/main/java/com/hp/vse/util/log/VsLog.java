package com.hp.vse.util.log;

import java.util.Arrays;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.logging.impl.Jdk14Logger;
import org.apache.commons.logging.impl.Log4JLogger;

/**
 * General use logging class - meant to be used instead of directly using
 * Log4J.
 * <p>
 * 
 * This class writes to the debugging log in all calls. Info, warn, error and
 * fatal calls are also written to the application log.
 */
public class VsLog
{
    /**
     * Static variable to disable the debugging log.
     */
    public static boolean disable = false;

    /**
     * Application log logger object.
     */
    private Log appLog = null;

    /**
     * Debugging log logger object.
     */
    private Log debugLog = null;

    /**
     * Identifies the application log.
     */
    private static final String APP_LOG_NAME = "app";

    /**
     * Identifies the debugging log.
     */
    private static final String DEBUG_LOG_NAME_BASE = "debug.";

    /**
     * Constructor for the static factory methods to invoke. Configures Log4J
     * appender objects (loggers) through static methods on
     * VsLog4jConfigurator.
     * 
     * @param logName
     *            Specifies the log name. The configuration file should contain
     *            the name.
     * @param debugOnly
     *            if set to <code>true</code> then only debug log will be
     *            created.
     */
    protected VsLog(String logName, boolean debugOnly)
    {
        // Validate constructor behavior
        assert (null != logName);
        // Assertions run only with -ea; without it a null name is not caught here, and string
        // concatenation turns it into the logger name "debug.null".
        assert (0 != logName.length());

        // Create application log as requested
        if (!debugOnly)
        {
            // Every instance that is not debug-only shares the single "app" logger, so all of them
            // write to the same application log.
            appLog = LogFactory.getLog(APP_LOG_NAME);
            // appLog must be assigned before this call, because configureLog picks the setup step
            // by comparing the argument against the appLog and debugLog fields.
            configureLog(appLog);
        }

        // The dot makes this a child of the "debug" logger in the Log4J name hierarchy; for
        // example, name "db" gives logger "debug.db".
        debugLog = LogFactory.getLog(DEBUG_LOG_NAME_BASE + logName);
        // The same ordering rule applies: debugLog is set first so that configureLog recognises it
        // as the debug logger.
        configureLog(debugLog);
    }

    /**
     * Constructor for the static factory methods to invoke. Configures Log4J
     * appender objects (loggers) through static methods on
     * VsLog4jConfigurator.
     * 
     * @param logName
     *            Specifies the log name. The configuration file should contain
     *            the name.
     * @param debugOnly
     *            if set to <code>true</code> then only debug log will be
     *            created.
     */
    protected VsLog(Class<?> logName, boolean debugOnly)
    {
        // Validate constructor behavior
        assert (null != logName);

        // Create application log as requested
        if (!debugOnly)
        {
            appLog = LogFactory.getLog(APP_LOG_NAME);
            configureLog(appLog);
        }

        // The fully qualified class name is used, so class Foo in package a.b becomes logger
        // "debug.a.b.Foo".
        debugLog = LogFactory.getLog(DEBUG_LOG_NAME_BASE + logName.getName());
        configureLog(debugLog);
    }

    /**
     * Makes decisions about how to configure Log4J appender objects (loggers)
     * through static methods on VsLog4jConfigurator.
     * 
     * @param log
     *            the log we are adjusting; only Log4J loggers are configured.
     */
    private void configureLog(Log log)
    {
        // Only Log4J-backed logs get any setup; a Jdk14Logger or any other Log implementation is
        // used exactly as LogFactory returned it.
        assert (null != log);
        if (log instanceof Log4JLogger)
        {
            try
            {
                // The root and additivity steps must run before the per-logger step.
                // configureApplicationLogger then raises "app" from the OFF level that
                // stopAllAdditivity sets back to INFO.
                VsLog4jConfigurator.configureRootLogger();
                VsLog4jConfigurator.stopAllAdditivity();
                // This is an identity comparison, so it matches only the field just assigned in
                // the constructor.
                if (log == debugLog)
                {
                    // Only the first call in the JVM reads the debug configuration; later
                    // instances skip it.
                    VsLog4jConfigurator.configureDebugLogger();
                }
                else if (log == appLog)
                {
                    // This runs for every instance that has an application log. Each run resets
                    // "app" to INFO and uses up one of the limited appender attempts.
                    VsLog4jConfigurator.configureApplicationLogger();
                }
            }
            catch (NoClassDefFoundError err)
            {
                // This is ok, we should have caused log4j to initialize
            }
        }
        else if (log instanceof Jdk14Logger)
        {
            // Not implemented
        }
    }

    /**
     * Gets an instance for the application and debug log.
     * 
     * @param logName
     *            Specifies the log name. The configuration file should contain
     *            the name.
     * 
     * @return the logger interface.
     */
    public static VsLog getInstance(String logName)
    {
        // A new instance is built on every call and nothing is cached, so each call repeats the
        // Log4J setup in configureLog.
        return new VsLog(logName, false);
    }

    /**
     * Gets an instance for the debug log.
     * 
     * @param logName
     *            Specifies the log name. The configuration file should contain
     *            the name.
     * 
     * @return the logger interface.
     */
    public static VsLog getDebugInstance(String logName)
    {
        return new VsLog(logName, true);
    }

    /**
     * Gets an instance for the application and debug log.
     * 
     * @param logName
     *            Class for the log name. The configuration file should contain
     *            the name.
     * 
     * @return the logger interface.
     */
    public static VsLog getInstance(Class<?> logName)
    {
        return new VsLog(logName, false);
    }

    /**
     * Gets an instance for the debug log.
     * 
     * @param logName
     *            Class for the log name. The configuration file should contain
     *            the name.
     * 
     * @return the logger interface.
     */
    public static VsLog getDebugInstance(Class<?> logName)
    {
        return new VsLog(logName, true);
    }

    /**
     * If debug is enabled on the log.
     * 
     * @return <code>true</code> for enabled and <code>false</code> for
     *         disabled.
     */
    public boolean isDebugEnabled()
    {
        // disable is static, so setting it silences the debug log of every instance at once. It
        // never affects the application log.
        if ((null != debugLog) && (!disable))
        {
            // We want to check to ensure we can log so that we don't
            // execute the work to create arguments to methods.
            return debugLog.isDebugEnabled();
        }
        else
        {
            return false;
        }
    }

    /**
     * If error is enabled on the log.
     * 
     * @return <code>true</code> for enabled and <code>false</code> for
     *         disabled.
     */
    public boolean isErrorEnabled()
    {
        // The application log is checked first and is not subject to disable. Error therefore
        // still reports enabled when disable is set and appLog allows it.
        if ((null != appLog) && appLog.isErrorEnabled())
        {
            return true;
        }
        else if ((null != debugLog) && (!disable))
        {
            return debugLog.isErrorEnabled();
        }
        else
        {
            return false;
        }
    }

    /**
     * If fatal is enabled on the log.
     * 
     * @return <code>true</code> for enabled and <code>false</code> for
     *         disabled.
     */
    public boolean isFatalEnabled()
    {
        if ((null != appLog) && appLog.isFatalEnabled())
        {
            return true;
        }
        else if ((null != debugLog) && (!disable))
        {
            return debugLog.isFatalEnabled();
        }
        else
        {
            return false;
        }
    }

    /**
     * If info is enabled on the log.
     * 
     * @return <code>true</code> for enabled and <code>false</code> for
     *         disabled.
     */
    public boolean isInfoEnabled()
    {
        if ((null != appLog) && appLog.isInfoEnabled())
        {
            return true;
        }
        else if ((null != debugLog) && (!disable))
        {
            return debugLog.isInfoEnabled();
        }
        else
        {
            return false;
        }
    }

    /**
     * If trace is enabled on the log.
     * 
     * @return <code>true</code> for enabled and <code>false</code> for
     *         disabled.
     */
    public boolean isTraceEnabled()
    {
        // Trace goes only to the debug log, so debug-only instances report it the same way.
        if ((null != debugLog) && (!disable))
        {
            return debugLog.isTraceEnabled();
        }
        else
        {
            return false;
        }
    }

    /**
     * If warn is enabled on the log.
     * 
     * @return <code>true</code> for enabled and <code>false</code> for
     *         disabled.
     */
    public boolean isWarnEnabled()
    {
        if ((null != appLog) && appLog.isWarnEnabled())
        {
            return true;
        }
        else if ((null != debugLog) && (!disable))
        {
            return debugLog.isWarnEnabled();
        }
        else
        {
            return false;
        }
    }

    /**
     * Prints the current stack trace to the debugging log at trace level.
     * 
     * @param object
     *            object describing the event or message.
     */
    public void stacktrace(Object object)
    {
        if ((null != debugLog) && (!disable))
        {
            // The stack is captured on every call, even when trace is off, because no level check
            // comes first.
            Throwable e = new Throwable();
            StackTraceElement[] t = e.getStackTrace();

            StringBuffer msg = new StringBuffer();
            // object must be non-null; its toString() is called directly.
            msg.append(object.toString());
            msg.append(" : ");
            msg.append("\n");
            // Starting at 1 skips element 0, which is this stacktrace method itself, so the dump
            // begins at the caller.
            for (int i = 1; i < t.length; i++)
            {
                msg.append(t[i].toString());
                msg.append("\n");
            }

            debugLog.trace(msg);
        }
    }

    /**
     * Logs an object to the debugging log if trace is enabled.
     * 
     * @param object
     *            object describing the event or message.
     */
    public void trace(Object object)
    {
        if ((null != debugLog) && (!disable))
        {
            debugLog.trace(object);
        }
    }

    /**
     * Logs an object and exception to the debugging log if trace is enabled.
     * 
     * @param object
     *            object describing the event or message.
     * @param throwable
     *            exception to log.
     */
    public void trace(Object object, Throwable throwable)
    {
        if ((null != debugLog) && (!disable))
        {
            debugLog.trace(object, throwable);
        }
    }

    /**
     * Logs an object to the debugging log if debug is enabled.
     * 
     * @param object
     *            object describing the event or message.
     */
    public void debug(Object object)
    {
        if ((null != debugLog) && (!disable))
        {
            debugLog.debug(object);
        }
    }

    /**
     * Logs an object and exception to the debugging log if debug is enabled.
     * 
     * @param object
     *            object describing the event or message.
     * @param throwable
     *            exception to log.
     */
    public void debug(Object object, Throwable throwable)
    {
        if ((null != debugLog) && (!disable))
        {
            debugLog.debug(object, throwable);
        }
    }

    /**
     * Logs an object to the application log if info is enabled. Also logs to
     * the debugging log if info is enabled there.
     * 
     * @param object
     *            object describing the event or message.
     */
    public void info(Object object)
    {
        // The message goes to both logs when both exist and allow the level, so it can appear
        // twice. disable removes only the debug copy.
        if (null != appLog)
        {
            appLog.info(object);
        }

        if ((null != debugLog) && (!disable))
        {
            debugLog.info(object);
        }
    }

    /**
     * Logs an object and exception to the application log if info is enabled.
     * Also logs to the debugging log if info is enabled there.
     * 
     * @param object
     *            object describing the event or message.
     * @param throwable
     *            exception to log.
     */
    public void info(Object object, Throwable throwable)
    {
        if (null != appLog)
        {
            appLog.info(object, throwable);
        }

        if ((null != debugLog) && (!disable))
        {
            debugLog.info(object, throwable);
        }
    }

    /**
     * Logs an object to the application log if warn is enabled. Also logs to
     * the debugging log if warn is enabled there.
     * 
     * @param object
     *            object describing the event or message.
     */
    public void warn(Object object)
    {
        if (null != appLog)
        {
            appLog.warn(object);
        }

        if ((null != debugLog) && (!disable))
        {
            debugLog.warn(object);
        }
    }

    /**
     * Logs an object and exception to the application log if warn is enabled.
     * Also logs to the debugging log if warn is enabled there.
     * 
     * @param object
     *            object describing the event or message.
     * @param throwable
     *            exception to log.
     */
    public void warn(Object object, Throwable throwable)
    {
        if (null != appLog)
        {
            appLog.warn(object, throwable);
        }

        if ((null != debugLog) && (!disable))
        {
            debugLog.warn(object, throwable);
        }
    }

    /**
     * Logs an object to the application log if error is enabled. Also logs to
     * the debugging log if error is enabled there.
     * 
     * @param object
     *            object describing the event or message.
     */
    public void error(Object object)
    {
        if (null != appLog)
        {
            appLog.error(object);
        }

        if ((null != debugLog) && (!disable))
        {
            debugLog.error(object);
        }
    }

    /**
     * Logs an object and exception to the application log if error is enabled.
     * Also logs to the debugging log if error is enabled there.
     * 
     * @param object
     *            object describing the event or message.
     * @param throwable
     *            exception to log.
     */
    public void error(Object object, Throwable throwable)
    {
        if (null != appLog)
        {
            appLog.error(object, throwable);
        }

        if ((null != debugLog) && (!disable))
        {
            debugLog.error(object, throwable);
        }
    }

    /**
     * Logs an object to the application log if fatal is enabled. Also logs to
     * the debugging log if fatal is enabled there.
     * 
     * @param object
     *            object describing the event or message.
     */
    public void fatal(Object object)
    {
        if (null != appLog)
        {
            appLog.fatal(object);
        }

        if ((null != debugLog) && (!disable))
        {
            debugLog.fatal(object);
        }
    }

    /**
     * Logs an object and exception to the application log if fatal is enabled.
     * Also logs to the debugging log if fatal is enabled there.
     * 
     * @param object
     *            object describing the event or message.
     * @param throwable
     *            exception to log.
     */
    public void fatal(Object object, Throwable throwable)
    {
        if (null != appLog)
        {
            appLog.fatal(object, throwable);
        }

        if ((null != debugLog) && (!disable))
        {
            debugLog.fatal(object, throwable);
        }
    }

    /**
     * Logs the entry into the calling method to the debugging log if trace is
     * enabled.
     */
    public void enter()
    {
        if ((null != debugLog) && (!disable))
        {
            // The check comes before capturing the stack, so the cost of walking the stack is paid
            // only when trace output will be written.
            if (debugLog.isTraceEnabled())
            {
                Throwable e = new Throwable();
                StackTraceElement[] t = e.getStackTrace();

                StringBuffer msg = new StringBuffer();
                msg.append("Entering: ");
                // Element 0 is enter() itself, and element 1 is the method that called it.
                msg.append(t[1].getClassName());
                msg.append(".");
                msg.append(t[1].getMethodName());

                debugLog.trace(msg);
            }
        }
    }

    /**
     * Logs an exception and the exit from a method to the debugging log if
     * trace is enabled.
     * 
     * @param e
     *            exception to log.
     */
    public void exit(Throwable e)
    {
        if ((null != debugLog) && (!disable))
        {
            // The throwable is passed as the message object, not as the throwable argument.
            debugLog.trace(e);
            // This nested call adds a frame of this class, which the frame-skipping check in
            // exit() relies on.
            exit();
        }
    }

    /**
     * Logs a message and the exit from a method to the debugging log if trace
     * is enabled.
     * 
     * @param method
     *            Exit message.
     */
    public void exit(String method)
    {
        if ((null != debugLog) && (!disable))
        {
            debugLog.trace(method);
            exit();
        }
    }

    /**
     * Logs the exit from the calling method to the debugging log if trace is
     * enabled.
     */
    public void exit()
    {
        if ((null != debugLog) && (!disable))
        {
            if (debugLog.isTraceEnabled())
            {
                Throwable e = new Throwable();
                StackTraceElement[] t = e.getStackTrace();

                StringBuffer msg = new StringBuffer();
                // skip exit(String) or exit(Throwable) when they called this
                StackTraceElement caller = t[1].getClassName().equals(t[0].getClassName()) ? t[2] : t[1];
                msg.append("Exiting: ");
                msg.append(caller.getClassName());
                msg.append(".");
                msg.append(caller.getMethodName());

                debugLog.trace(msg);
            }
        }
    }

    /**
     * Logs a visit to the calling method to the debugging log if trace is
     * enabled. Helps to follow how internal methods are reached.
     */
    public void visit()
    {
        if ((null != debugLog) && (!disable))
        {
            if (debugLog.isTraceEnabled())
            {
                Throwable e = new Throwable();
                StackTraceElement[] t = e.getStackTrace();

                StringBuffer msg = new StringBuffer();
                msg.append("Visiting: ");
                msg.append(t[1].getClassName());
                msg.append(".");
                msg.append(t[1].getMethodName());

                debugLog.trace(msg);
            }
        }
    }

    /**
     * Logs a string to the debug log if debug is enabled.
     * 
     * @param msg
     *            message object to log.
     */
    public void log(String msg)
    {
        if ((null != debugLog) && (!disable))
        {
            debugLog.debug(msg);
        }
    }

    /**
     * Logs the contents of a collection to the debug log if debug is enabled.
     * Logs the size of the collection and the toString() results of its
     * objects.
     * 
     * @param c
     *            collection to list over and get toString() String objects.
     */
    public void log(Collection<? extends Object> c)
    {
        // A null collection logs nothing at all.
        if ((null != debugLog) && (null != c) && (!disable))
        {
            StringBuffer b = new StringBuffer();
            // For example, a list holding "a" and null is logged as "[(size=2), a, null]".
            b.append("[(size=" + c.size() + ")");
            for (Object o : c)
            {
                if (null != o)
                {
                    b.append(", " + o.toString());
                }
                else
                {
                    b.append(", " + "null");
                }
            }
            b.append("]");

            debugLog.debug(b.toString());
        }
    }

    /**
     * Logs a throwable to the debug log if debug is enabled.
     * 
     * @param e
     *            throwable to log.
     */
    public void exception(Throwable e)
    {
        if ((null != debugLog) && (!disable))
        {
            // The message is null, so only the throwable is written.
            debugLog.debug(null, e);
        }
    }

    /**
     * Logs a throwable to the debug log if debug is enabled and optionally
     * logs its stack trace elements.
     * 
     * @param e
     *            throwable to log.
     * @param fullStackTrace
     *            <code>true</code> to print stack trace.
     */
    public void exception(Throwable e, boolean fullStackTrace)
    {
        exception(e);

        // The check repeats the conditions inside exception(e). With fullStackTrace true, e must
        // be non-null, because its stack trace is read below.
        if ((null != debugLog) && (!disable) && (true == fullStackTrace))
        {
            StackTraceElement[] st = e.getStackTrace();
            // Arrays.toString puts all frames on one line, as "[frame1, frame2, ...]".
            debugLog.debug(Arrays.toString(st));
        }
    }

    /**
     * Logs at info level to the debugging log that the calling method is not
     * implemented, with the method name attached.
     */
    public void methodNotImplemented()
    {
        if ((null != debugLog) && (!disable))
        {
            // The info level is checked on the debug log only; the application log's level plays
            // no part here.
            if (debugLog.isInfoEnabled())
            {
                Throwable e = new Throwable();
                StackTraceElement[] t = e.getStackTrace();

                StringBuffer msg = new StringBuffer();
                msg.append(t[1].getClassName());
                msg.append(".");
                msg.append(t[1].getMethodName());
                msg.append(" method is not implemented.");

                debugLog.info(msg);
            }
        }
    }

    /**
     * Gets the absolute path of the application log file.
     * 
     * @return path to file name of application log file.
     */
    public static String getApplicationLogPath()
    {
        return VsLog4jConfigurator.getApplicationLogPath();
    }
}

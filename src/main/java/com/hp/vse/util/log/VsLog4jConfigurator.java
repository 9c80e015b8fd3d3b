package com.hp.vse.util.log;

import com.hp.vse.util.VsPlatformConfig;
import com.hp.vse.util.prop.VsServerProperty_t;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.varia.NullAppender;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * Class for configuring Log4J loggers.
 * <p>
 * 
 * Keeps the Log4J configuration in one class. If the types of loggers change
 * it is the only point of reference needed to change the code.
 */
public class VsLog4jConfigurator
{
    /**
     * Application log file appender layout: ISO8601 date, thread name, level,
     * logger name, NDC, and message with a line separator.
     */
    private static final String FILE_APPENDER_LAYOUT = "%d{ISO8601} [%t] %-5p %c %x - %m%n";

    /**
     * Name of the VSE log appender object.
     */
    private static final String APP_LOG_APPENDER_NAME = "vsAppLogRollingFileAppender";

    /**
     * Names of the loggers used by VsLog.
     */
    private static final String APPLICATION_LOG_NAME = "app";
    private static final String DEBUGGING_LOG_NAME = "debug";
    /**
     * All four loggers get additivity off, a NullAppender and level OFF once per JVM, so each
     * stays silent unless later configuration changes it.
     */
    private static final String[] allLoggerNames =
    { APPLICATION_LOG_NAME, DEBUGGING_LOG_NAME, "http", "com.hp.vse" };

    /**
     * Remaining attempts to configure the VSE application logger.
     */
    private static int ourAppLoggerTryCount = 3;

    /**
     * if we have configured the debug logger.
     */
    private static AtomicBoolean isDebugConfigured = new AtomicBoolean(false);

    /**
     * if additivity in the loggers is still on.
     */
    private static AtomicBoolean isAdditivityOn = new AtomicBoolean(true);

    /**
     * Adds a null appender to the root logger if it doesn't have one yet.
     */
    public static void configureRootLogger()
    {
        // The fixed name lets repeated calls find the appender, so the root gets at most one. A
        // new instance is still built on every call.
        String handleName = "NULL";
        NullAppender handle = new org.apache.log4j.varia.NullAppender();
        handle.setName(handleName);

        Logger log = Logger.getRootLogger();
        if (null == log.getAppender(handleName))
        {
            log.addAppender(handle);
        }
    }

    /**
     * Configures the debug logger.
     * <p>
     * 
     * This only needs to be done once and only if we are using it. The idea is
     * that we do not open that log unless we have been asked to use it or are
     * using it.
     */
    public static void configureDebugLogger()
    {
        // getAndSet lets only the first caller across threads continue. The flag is set before
        // loading, so a failed load is not retried.
        if (!isDebugConfigured.getAndSet(true))
        {
            // No reason to run this a bunch of times
            // We have to figure out the configuration file
            // We need to know what OS we are running on
            String DEFAULT_CONFIG_FILE_UX = "/etc/opt/vse/vsedebug.xml";
            String DEFAULT_CONFIG_FILE_WIN = "c:/vsedebug.xml";

            String useThisFile;

            if (VsPlatformConfig.isWindows())
            {
                useThisFile = DEFAULT_CONFIG_FILE_WIN;
            }
            else
            // we assume that UX/Linux uses the Unix style
            {
                useThisFile = DEFAULT_CONFIG_FILE_UX;
            }

            // Have Log4J watch the configuration file
            DOMConfigurator.configureAndWatch(useThisFile);
        }
    }

    /**
     * Creates a log for the VSE application with the layout we need.
     */
    public static void configureApplicationLogger()
    {
        // Log4j is a bit tricky if it has been configured already. When creating
        // the application log we change the layout to what we need in the case
        // that it comes in configured already.
        Logger appLogger = LogManager.getLogger(APPLICATION_LOG_NAME);
        // These are applied on every call, even after the attempts run out. They override the OFF
        // level that stopAllAdditivityFor sets on "app".
        appLogger.setAdditivity(false);
        appLogger.setLevel(Level.INFO);

        // This is a plain static counter. After three calls the appender check never runs again,
        // whatever its outcome.
        if (ourAppLoggerTryCount > 0)
        {
            ourAppLoggerTryCount--;
            // We can tell if we have initialized based on verifying an
            // appender exists with the name we expect.
            if (null == appLogger.getAppender(APP_LOG_APPENDER_NAME))
            {
                try
                {
                    // Create our rolling file appender
                    String appLogPath = getApplicationLogPath();

                    // Append mode keeps the existing file content across restarts.
                    RollingFileAppender vsLogAppender = new RollingFileAppender(new PatternLayout(
                            FILE_APPENDER_LAYOUT), appLogPath, true);

                    // Size and number of rolled files come from server
                    // properties.
                    vsLogAppender.setMaxFileSize(VsServerProperty_t.LOG_MAX_FILE_SIZE.getValue());
                    vsLogAppender.setMaxBackupIndex(VsServerProperty_t.LOG_MAX_BACKUP_INDEX
                            .getIntValue());

                    // Accept all levels; the logger level decides.
                    vsLogAppender.setThreshold(Priority.toPriority(Integer.MIN_VALUE));
                    vsLogAppender.setName(APP_LOG_APPENDER_NAME);

                    appLogger.addAppender(vsLogAppender);
                }
                catch (IOException ioe)
                {
                    // The message goes to standard output, because the application log itself
                    // could not be opened.
                    System.out.println(ioe.getLocalizedMessage());

                    // Fall back to a null appender.
                    appLogger.addAppender(new NullAppender());
                }
            }
        }
    }

    /**
     * Turns off additivity for all known loggers, only once.
     */
    public static void stopAllAdditivity()
    {
        if (isAdditivityOn.getAndSet(false))
        {
            stopAllAdditivityFor(allLoggerNames);
        }
    }

    /**
     * Turns off additivity for the given loggers, adds a null appender and
     * sets their level to OFF.
     * 
     * @param loggerNames
     *            names of Log4J loggers.
     */
    public static void stopAllAdditivityFor(String[] loggerNames)
    {
        // This prevents two loggers from adding to the root and also to
        // themselves. In our case we do not want this.
        for (String loggerName : loggerNames)
        {
            // stopAllAdditivityFor is public, and each call adds another NullAppender to every
            // named logger.
            Logger logger = LogManager.getLogger(loggerName);

            // Do not pass events to parent loggers.
            logger.setAdditivity(false);

            // Silence the logger unless configuration changes it.
            logger.addAppender(new NullAppender());
            logger.setLevel(Level.OFF);
        }
    }

    /**
     * Gets the absolute path of the application log file.
     * 
     * @return the path or local dir to the application file.
     */
    public static String getApplicationLogPath()
    {
        // A relative value is resolved against the process working directory, so the result
        // changes if the process starts elsewhere.
        String basePath = VsServerProperty_t.APPLICATION_LOG_FILE.getValue();

        // Resolve the configured file name to an absolute path.
        File toGetPath = new File(basePath);

        return toGetPath.getAbsolutePath();
    }
}

import com.hp.vse.exception.VsCommandException;
import com.hp.vse.util.VsPlatformConfig;
import com.hp.vse.util.commands.VsPingTask;
import com.hp.vse.util.prop.VsServerProperty;
import com.hp.vse.util.prop.VsServerProperty_t;

/**
 * Example caller of vse-util, not part of the library: prints the platform,
 * pings a host and sets a server property in the vse.props it uses.
 * The README says how to run it.
 *
 * Arguments: HOST [KEY=VALUE]
 */
public class VseUtilExample {

    public static void main(String[] args) {
        // HOST is required, and a second argument must contain '=' so that the key/value split
        // below always finds one.
        if (args.length < 1 || (args.length > 1 && args[1].indexOf('=') < 0)) {
            System.err.println("usage: VseUtilExample HOST [KEY=VALUE]");
            System.exit(2);
        }
        System.out.println("Platform: " + VsPlatformConfig.getPlatformID());
        System.out.println("Management application: "
            + VsServerProperty_t.MANAGEMENT_APPLICATION.getValue());

        // A failed ping is reported but not fatal, so the property step still runs.
        VsPingTask ping = new VsPingTask(args[0]);
        try {
            ping.run();
            System.out.println(args[0] + " answered the ping");
        } catch (VsCommandException e) {
            System.out.println(args[0] + " did not answer: " + e.getLocalizedMessage());
        }

        if (args.length > 1) {
            // Splits at the first '=', so "a=b=c" sets key "a" to "b=c", and "=x" gives an empty
            // key.
            String key = args[1].substring(0, args[1].indexOf('='));
            String value = args[1].substring(args[1].indexOf('=') + 1);
            VsServerProperty props = VsServerProperty.getInstance();
            props.setProperty(key, value);
            System.out.println(key + " = " + props.getProperty(key)
                + " (" + props.getFile().getAbsolutePath() + ")");
        }
    }
}

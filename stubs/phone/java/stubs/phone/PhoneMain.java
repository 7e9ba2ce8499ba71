/*
 * Stand-in for the phone, its start: runs the app in Robolectric (the host here) from the
 * launcher and takes the user's commands on stdin; see PhoneSession and the README.
 */
package stubs.phone;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class PhoneMain {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(PhoneSession.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

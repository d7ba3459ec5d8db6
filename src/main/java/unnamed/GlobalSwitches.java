/*
 * Two mutable static flags, for logging and ads, both starting false.
 */
package unnamed;

public class GlobalSwitches {
    public static boolean logEnabled = false;
    public static boolean adEnabled = false;
}

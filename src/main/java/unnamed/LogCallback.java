package unnamed;

/** The log callback the app hands to the SDK config (AdConfigFactory). */
public class LogCallback implements AppCore.Callback2 {
}

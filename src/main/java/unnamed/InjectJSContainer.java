package unnamed;

/** The view that hosts a page whose JavaScript can call into the app. */
public interface InjectJSContainer {
}

package unnamed;

/** The content SDK module that gives the application context. */
public interface AppContextService {
}

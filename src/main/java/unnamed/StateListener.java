package unnamed;

/** Shows or hides a content page's loading and error views (the argument is a View visibility). */
public interface StateListener {

    void changeLoading(int visibility);

    void changeError(int visibility);
}

package unnamed;

/** Marks an SDK configuration. */
public interface ParamsProvider {
}

package unnamed;

/** A refresh header: the part shown above the content while pulling down. */
public interface Ad extends RefreshHeaderLayer {
}

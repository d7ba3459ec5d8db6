/*
 * Adapts a Predicate into a TaskFilter: matches delegates to it, and a null predicate makes every
 * event fail to match.
 */
package unnamed;

public class PredicateFilter extends TaskFilter {

    private final Predicate predicate;

    public PredicateFilter(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean matches(BaseEvent payload) {
        return predicate != null && predicate.test(payload);
    }

    public interface Predicate {
        boolean test(BaseEvent payload);
    }
}

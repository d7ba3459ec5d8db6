/*
 * Constant-only interface holding a single error code for callers to compare against.
 */
package unnamed;

public interface ResultCodes {
    interface ErrorCodes {
        int errorCode = 10005;
    }
}

/*
 * Callback with argument-free success and error notifications for an operation's outcome.
 */
package unnamed;

public interface ResultListener2 {
    void success();

    void error();
}

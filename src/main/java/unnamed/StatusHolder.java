/*
 * Holds a mutable int status that code can read and change in place through the public field.
 */
package unnamed;

public class StatusHolder {
    public int status;
    public StatusHolder(int status) {
        this.status = status;
    }
}

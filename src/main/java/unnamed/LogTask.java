/*
 * A TimerTask whose run passes the category and message fixed at construction to
 * Logger5.clearLogFiles.
 */
package unnamed;

import java.util.TimerTask;

public class LogTask extends TimerTask {

    public final String category;
    public final String message;

    public LogTask(String category, String message) {
        this.category = category;
        this.message = message;
    }

    @Override
    public void run() {
        Logger5.clearLogFiles(category, message);
    }
}

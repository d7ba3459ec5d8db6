package unnamed;

import java.util.Map;

/** Posted when a cloud command has been handled: result code, success, the command's id and any extras. */
public class CommandEvent {
    public final int code;
    public final boolean success;
    public final String commandId;
    public final Map<String, String> extras;

    public CommandEvent(int code, boolean success, String commandId, Map<String, String> extras) {
        this.code = code;
        this.success = success;
        this.commandId = commandId;
        this.extras = extras;
    }
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Base of the handlers of one kind of cloud command. A handler names its kind (getName / getTypeName)
 * and handles a message (handle / handleRequest); the result goes out as a CommandEvent.
 */
public abstract class BackupTaskBase {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = -1;

    public String getTypeName() {
        return "";
    }

    public String getName() {
        return getTypeName();
    }

    public boolean handleRequest(CloudMessage message) throws JSONException {
        return false;
    }

    public boolean handle(CloudMessage message) throws JSONException {
        return handleRequest(message);
    }

    /** A handler may take a message itself before the usual handling; none does by default. */
    protected boolean handleSpecialCase(JSONObject params, CloudMessage message) {
        return false;
    }

    protected void replySuccess(CloudMessage message) {
        EventBus2.post(new CommandEvent(RESULT_OK, true, message.commandId, null));
    }

    protected void replyError(String reason, HashMap<String, String> extras, CloudMessage message) {
        HashMap<String, String> detail = extras == null ? new HashMap<>() : new HashMap<>(extras);
        detail.put("reason", reason);
        EventBus2.post(new CommandEvent(RESULT_FAILED, false, message.commandId, detail));
    }

    protected void handleEnabled(CloudMessage message) {
        replySuccess(message);
    }

    protected void executeDefault(CloudMessage message) {
        replySuccess(message);
    }

    protected void forwardRequest(String reason, HashMap<String, String> extras, CloudMessage message) {
        replyError(reason, extras, message);
    }

    protected void execute(String reason, HashMap<String, String> extras, CloudMessage message) {
        replyError(reason, extras, message);
    }

    protected void respond(String reason, CloudMessage message) {
        replyError(reason, null, message);
    }
}

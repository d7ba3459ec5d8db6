package unnamed;

/** A command pushed from the cloud: its id and its parameters as JSON text. */
public class CloudMessage {
    public String commandId;
    public String paramsText;
}

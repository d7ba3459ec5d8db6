package unnamed;

/** One event as the host app reports it to the ad SDK's log: its type, name and value. */
public class EventRecord {
    public String type;
    public String name;
    public String value;
}

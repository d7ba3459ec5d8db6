package unnamed;

// The result a DataCenter request hands to its callback; no caller reads a member of it yet
public class RequestResult {
}

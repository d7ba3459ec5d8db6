package unnamed;

/** An item of a content feed list (a news item, or a text row such as a label). */
public interface ContentBase {
}

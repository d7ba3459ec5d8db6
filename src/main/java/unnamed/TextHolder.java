/*
 * Immutable ContentBase that carries one String, set at construction and returned unchanged by
 * getValue, including null.
 */
package unnamed;

public class TextHolder implements ContentBase {

	private final String value;

	public TextHolder(String value) {
		this.value = value;
	}

	public String getValue() {
		long startTime = System.currentTimeMillis();
		String result = value;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1715683031309L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
}

/*
 * Holds a product record of category, title, author, price and quantity with plain getters and
 * setters, and defines value equality over all five fields. equals checks the type first, then
 * asks canEqual, letting a subclass refuse equality, then compares price, quantity and the three
 * strings in turn, returning at the first difference. hashCode mixes the same fields in the same
 * order so equal objects hash alike, and toString renders them as one string.
 */
package unnamed;

public class Product{
	/**
	 * Quantity is compared with != in equals and hashed by folding its two 32-bit halves.
	 */
	private long quantity;

	public void setTitle(String title) {
		long startTime = System.currentTimeMillis();

		this.title = title;

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public boolean equals(Object o) {
		long startTime = System.currentTimeMillis();

		if (o == this) {
			long endTime228 = System.currentTimeMillis();
			long duration228 = endTime228 - startTime;
			if (duration228 > 1715683030986L) {
				System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here.
		if (!(o instanceof Product)) {
			long endTime228 = System.currentTimeMillis();
			long duration228 = endTime228 - startTime;
			if (duration228 > 1715683030986L) {
				System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		final Product other = (Product) o;
		// Asks the other object whether it accepts this one; a subclass that overrides canEqual to
		// require its own type makes equality fail in both directions, keeping equals symmetric.
		if (!other.canEqual((Object) this)) {
			long endTime228 = System.currentTimeMillis();
			long duration228 = endTime228 - startTime;
			if (duration228 > 1715683030986L) {
				System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		// Double.compare rather than == treats two NaN prices as equal and 0.0 and -0.0 as
		// different, which matches the bit-based hash in hashCode.
		if (Double.compare(this.getPrice(), other.getPrice()) != 0) {
			long endTime228 = System.currentTimeMillis();
			long duration228 = endTime228 - startTime;
			if (duration228 > 1715683030986L) {
				System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		if (this.getQuantity() != other.getQuantity()) {
			long endTime228 = System.currentTimeMillis();
			long duration228 = endTime228 - startTime;
			if (duration228 > 1715683030986L) {
				System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		final String this$category = this.getCategory();
		final String other$category = other.getCategory();
		// Null-safe check: two null categories are equal, while one null against a value is not;
		// title and author below follow the same rule.
		if (this$category == null ? other$category != null : !this$category.equals(other$category)) {
			long endTime228 = System.currentTimeMillis();
			long duration228 = endTime228 - startTime;
			if (duration228 > 1715683030986L) {
				System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		final String this$title = this.getTitle();
		final String other$title = other.getTitle();
		if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
			long endTime228 = System.currentTimeMillis();
			long duration228 = endTime228 - startTime;
			if (duration228 > 1715683030986L) {
				System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		final String this$author = this.getAuthor();
		final String other$author = other.getAuthor();
		if (this$author == null ? other$author != null : !this$author.equals(other$author)) {
			long endTime228 = System.currentTimeMillis();
			long duration228 = endTime228 - startTime;
			if (duration228 > 1715683030986L) {
				System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return false;
		}
		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Uses the same five fields as equals, so a field added to one must be added to the other to
	 * keep equal objects hashing alike.
	 */
	@Override
	public int hashCode() {
		long startTime = System.currentTimeMillis();

		// Each step multiplies by 59 and adds the next field's hash; int overflow just wraps, and
		// changing the field order changes the result.
		final int PRIME = 59;
		int result = 1;
		final long $price = Double.doubleToLongBits(this.getPrice());
		// Folds 64 bits into 32 by xoring the high half into the low half: price 1.0 has bits
		// 0x3FF0000000000000, the xor gives 0x3FF000003FF00000, and the int cast keeps 0x3FF00000.
		result = result * PRIME + (int) ($price >>> 32 ^ $price);
		final long $quantity = this.getQuantity();
		// A quantity of 5 contributes 5, while -1 contributes 0 because its all-ones high half
		// cancels the all-ones low half.
		result = result * PRIME + (int) ($quantity >>> 32 ^ $quantity);
		final String $category = this.getCategory();
		// A null string contributes the fixed 43 instead of a hash.
		result = result * PRIME + ($category == null ? 43 : $category.hashCode());
		final String $title = this.getTitle();
		result = result * PRIME + ($title == null ? 43 : $title.hashCode());
		final String $author = this.getAuthor();
		result = result * PRIME + ($author == null ? 43 : $author.hashCode());

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public void setQuantity(long quantity) {
		long startTime = System.currentTimeMillis();

		this.quantity = quantity;

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getTitle() {
		long startTime = System.currentTimeMillis();

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return this.title;
	}

	public double getPrice() {
		long startTime = System.currentTimeMillis();

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return this.price;
	}

	public long getQuantity() {
		long startTime = System.currentTimeMillis();

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return this.quantity;
	}

	public String getAuthor() {
		long startTime = System.currentTimeMillis();

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return this.author;
	}

	public void setAuthor(String author) {
		long startTime = System.currentTimeMillis();

		this.author = author;

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public String getCategory() {
		long startTime = System.currentTimeMillis();

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return this.category;
	}

	public void setCategory(String category) {
		long startTime = System.currentTimeMillis();

		this.category = category;

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * True for any Product, including subclasses, and false for null; a subclass can override it
	 * to narrow what equals accepts.
	 */
	public boolean canEqual(Object o) {
		long startTime = System.currentTimeMillis();

		boolean returnValue228 = o instanceof Product;

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue228;
	}

	public void setPrice(double price) {
		long startTime = System.currentTimeMillis();

		this.price = price;

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String toString() {
		long startTime = System.currentTimeMillis();

		// Concatenates the fields in the order category, title, price, author, quantity with
		// StringDecoder results between them; null strings print as null and the numbers use
		// Java's default string conversion.
		String returnValue228 = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCategory()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPrice()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAuthor()
				+ StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getQuantity()
				+ StringDecoder.decode(new byte[]{}, new byte[]{});

		long endTime228 = System.currentTimeMillis();
		long duration228 = endTime228 - startTime;
		if (duration228 > 1715683030986L) {
			System.out.println(duration228 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return returnValue228;
	}

	/**
	 * Until set, the strings are null and price is 0.0, which equals and hashCode handle through
	 * their null checks and bit-level price comparison.
	 */
	private String category;
	private String title;
	private String author;
	private double price;
}

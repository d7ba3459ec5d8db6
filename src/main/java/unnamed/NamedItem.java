/*
 * Mutable id-and-name pair with an empty constructor and one that sets both; toString joins
 * decoded text with id and name, ending with a quote and closing brace.
 */
package unnamed;

public class NamedItem {
    private String name;
    private int id;

    public NamedItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + '\'' +
                '}';
    }

    public NamedItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

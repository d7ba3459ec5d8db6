/*
 * Holds either a Tag or an AdInfo2 item, built only through the ofTag and ofItem factories because
 * the constructor is private. The public text field is set by neither factory, and equals and
 * hashCode ignore it. equals first compares items when both sides have one, then compares tag
 * values when both have tags, and otherwise compares both fields directly.
 */
package unnamed;

import java.util.Objects;

public class Endpoint  {
    // Tag or Item
    public Tag tag;
    public AdInfo2 item;
    public String text;

    private Endpoint() {
    }

    public static Endpoint ofTag(Tag tag) {
        Endpoint e = new Endpoint();
        e.tag = tag;
        return e;
    }

    public static Endpoint ofItem(AdInfo2 AdInfo2) {
        Endpoint e = new Endpoint();
        e.item = AdInfo2;
        return e;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Endpoint payload = (Endpoint) o;
        // When both sides carry items, only the items decide, and the tags are never looked at.
        if (hasItem() && payload.hasItem()) {
            return Objects.equals(item, payload.item);
        }
        if (hasTag() && payload.hasTag()) {
            // Equal value strings make the endpoints equal, and two null values count as equal;
            // differing values fall through to the last check.
            if (Objects.equals(tag.value, payload.tag.value)) {
                return true;
            }
        }
        // Tag does not override equals, so tags compare by identity here, and an item on only one
        // side makes this false.
        return Objects.equals(tag, payload.tag)
                && Objects.equals(item, payload.item);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tag, item);
    }

    public boolean hasTag() {
        return this.tag != null;
    }

    public boolean hasItem() {
        return this.item != null;
    }

    @Override
    public String toString() {
        if (hasItem()) return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.item.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.item.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        else if (hasTag()) return StringDecoder.decode(new byte[]{}, new byte[]{}) + tag.value + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Used only when neither tag nor item is set.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + item + "}";
    }

    // 只有 value 属性
    public static class Tag {
        public String value;
    }
}

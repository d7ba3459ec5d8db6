/*
 * Holds a mutable bundle of sixteen values: ints, strings, two flags, an Android Context, and
 * references to AdState, AdLoadTask, Listener2 and a nested Snapshot. Each value has a plain
 * getter and setter, and the class adds value-based equals and hashCode, a toString and a shallow
 * copy. equals and hashCode read the same sixteen fields through their getters in the same order,
 * so records that compare equal also hash alike. The nested Snapshot follows the same pattern for
 * its own four values, and its equality and hash feed into Record's through the detail field.
 * Every method wraps its body in two clock readings and captures its return value before the
 * elapsed-time check runs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * The class is not final, and equality goes through canEqual. A subclass that adds fields can
 * therefore override canEqual to refuse a plain Record, which keeps equals symmetric in both
 * directions.
 */
public class Record {
    /**
     * The first value mixed into hashCode and the first field compared by equals after the type
     * checks. It stays 0 until setPriority is called.
     */
    private int priority;
    private String description;
    private String tag;
    /**
     * Compared right after priority in equals and folded in second by hashCode. Any int is
     * accepted.
     */
    private int              rank;
    /**
     * Only getExtra and setExtra read or write this field. It may be null, and equals and hashCode
     * treat two nulls as a match and hash a null as 43.
     */
    @Nullable
    private Listener2      description2;
    /**
     * Kept exactly as passed to setContext and shared by copy. Context.equals decides equality, so
     * two records holding different Context objects differ even when every other field matches.
     */
    private Context            context;
    /**
     * Compared with AdState.equals and hashed with AdState.hashCode, both only when the field is
     * non-null.
     */
    private AdState            config;
    private String             title;
    private String             label;
    /**
     * An int compared directly in equals and added into the hash after the active flag.
     */
    private int                code;
    private String             name;
    /**
     * The first reference field that equals checks and that hashCode folds in after the six
     * primitive fields.
     */
    private AdLoadTask meta;
    private int                size;
    /**
     * hashCode maps this flag to 79 when true and 97 when false, so it still shifts the hash when
     * false.
     */
    private boolean            enabled;
    /**
     * Same boolean mapping as enabled; equals compares it before code.
     */
    private boolean            active;
    /**
     * Holds a nested Snapshot whose equality and hash include a counter that can be incremented.
     * Changing that counter through the held Snapshot therefore changes this record's equals
     * result and hashCode too.
     */
    private Snapshot       detail;

    /**
     * Like every accessor here, this copies the field into result between two wall-clock readings.
     * The value returned is the field as read at that point, whether or not the print below runs.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        String result = title;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        // The print happens only when the two readings differ by more than the fixed constant.
        // Every method in Record uses the same constant and the same StringDecoder.decode call for
        // the printed suffix.
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference without a null check. equals and hashCode call methods on it only when
     * it is non-null.
     */
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.context = context;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last value given to setSize, or 0 if setSize was never called.
     */
    public int getSize() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        int result = size;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts any int, negatives included, with no range check. The value is compared in equals
     * and added last among the primitives in hashCode.
     */
    public void setSize(int size) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.size = size;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the AdState reference as given. A later copy shares the same object rather than a
     * duplicate.
     */
    public void setConfig(AdState config) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.config = config;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the description2 field. Passing null clears it, which equals and hashCode treat as a
     * distinct state that matches only another null.
     */
    public void setExtra(@Nullable Listener2 extra) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        description2 = extra;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changing this flag changes hashCode by the difference between 79 and 97 at its fold step, so
     * a record used as a hash key should not be updated while it is stored.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by equals and hashCode through this getter rather than the field, so a subclass
     * override would be seen by both.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        boolean result = enabled;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks the six primitive fields first, then the ten reference fields, and returns false at
     * the first mismatch. Each return path takes its own end-time reading so the timing wrapper
     * covers every exit. For example, two records that differ only in rank return false at the
     * rank check, before any object equals is called.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        // The same reference is equal to itself without reading any field.
        if (o == this) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof Record)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Record other = (Record) o;
        // canEqual is called on the other object with this as argument. A subclass that narrows
        // canEqual can then reject a plain Record, while a plain Record accepts any Record.
        if (!other.canEqual(this)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Primitive fields are compared by value with !=, which costs less than the object
        // comparisons that follow.
        if (this.getPriority() != (other.getPriority())) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRank() != (other.getRank())) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != (other.isActive())) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCode() != (other.getCode())) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != (other.isEnabled())) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSize() != (other.getSize())) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reference fields use a null-safe test: two nulls match, and one null against a non-null
        // value fails. Otherwise the left side's equals decides. For example, a null meta against
        // a non-null meta returns false at this step.
        AdLoadTask this$meta = this.getMeta();
        AdLoadTask other$meta = other.getMeta();
        if (this$meta == null ? other$meta != null : !this$meta.equals(other$meta)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Strings are compared with String.equals, so equal text in different String objects
        // matches.
        String this$description = this.getDescription();
        String other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$tag = this.getTag();
        String other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The Listener2 value is read through getExtra, which returns the description2 field.
        Listener2 this$description2 = this.getExtra();
        Listener2 other$description2 = other.getExtra();
        if (this$description2 == null ? other$description2 != null : !this$description2.equals(other$description2)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Context values are compared with their own equals method, and only when this side is
        // non-null.
        Context this$context = this.getContext();
        Context other$context = other.getContext();
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // AdState values are compared the same null-safe way.
        AdState this$config = this.getConfig();
        AdState other$config = other.getConfig();
        if (this$config == null ? other$config != null : !this$config.equals(other$config)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Title is read through getTitle, so this comparison runs that getter's timing wrapper
        // too.
        String this$title = this.getTitle();
        String other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$label = this.getLabel();
        String other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String this$name = this.getName();
        String other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Delegates to Snapshot.equals, which includes the current counter. Two records match only
        // if their snapshots have the same counter at the moment of the call.
        Snapshot this$detail = this.getDetail();
        Snapshot other$detail = other.getDetail();
        if (this$detail == null ? other$detail != null : !this$detail.equals(other$detail)) {
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030909L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only after all sixteen fields have matched.
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the stored Context reference, which may be null if setContext was never called.
     */
    public Context getContext() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        Context result = context;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Folds the same sixteen fields in the same order as equals using a multiply-by-59-then-add
     * scheme. Booleans become 79 or 97, and null references become 43. int overflow simply wraps,
     * which is part of the scheme and keeps equal records hashing alike.
     */
    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        int whenTrue = 79;
        int whenFalse = 97;
        int prime = 59;
        // Starting from 59 plus priority makes the first step 59 * 1 + priority. For example,
        // priority 2 gives 61. Multiplying by 59 gives 3599, rank 1 brings it to 3600, the next
        // multiply gives 212400, and active true then adds 79 for 212479.
        int result = prime + getPriority();
        result = result * prime;
        result = result + (this.getRank());
        result = result * prime;
        // The ternary turns the flag into one of two fixed odd numbers so true and false
        // contribute differently.
        result = result + (this.isActive() ? whenTrue : whenFalse);
        result = result * prime;
        result = result + (this.getCode());
        result = result * prime;
        result = result + (this.isEnabled() ? whenTrue : whenFalse);
        result = result * prime;
        result = result + (this.getSize());
        AdLoadTask $meta = this.getMeta();
        result = result * prime;
        // A fixed value for null references, so a null field still moves the hash instead of
        // contributing nothing.
        int nullHash = 43;
        // The meta contribution comes from AdLoadTask.hashCode when the field is non-null.
        result = result + ($meta == null ? nullHash : $meta.hashCode());
        String $description = this.getDescription();
        result = result * prime;
        result = result + ($description == null ? nullHash : $description.hashCode());
        String $tag = this.getTag();
        result = result * prime;
        result = result + ($tag == null ? nullHash : $tag.hashCode());
        Listener2 $description2 = this.getExtra();
        result = result * prime;
        result = result + ($description2 == null ? nullHash : $description2.hashCode());
        Context $context = this.getContext();
        result = result * prime;
        // The Context contribution comes from its own hashCode. Two records holding different
        // Context objects will usually hash differently.
        result = result + ($context == null ? nullHash : $context.hashCode());
        AdState $config = this.getConfig();
        result = result * prime;
        result = result + ($config == null ? nullHash : $config.hashCode());
        String $title = this.getTitle();
        result = result * prime;
        result = result + ($title == null ? nullHash : $title.hashCode());
        String $label = this.getLabel();
        result = result * prime;
        result = result + ($label == null ? nullHash : $label.hashCode());
        String $name = this.getName();
        result = result * prime;
        result = result + ($name == null ? nullHash : $name.hashCode());
        Snapshot $detail = this.getDetail();
        result = result * prime;
        // Snapshot.hashCode reads its counter, so incrementing the held Snapshot changes this
        // record's hash. Such a record stored in a HashSet or used as a HashMap key would then be
        // looked up in the wrong bucket.
        result = result + ($detail == null ? nullHash : $detail.hashCode());
        int hash = result;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    /**
     * Returns the description2 field and may return null.
     */
    @Nullable
    public Listener2 getExtra() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        Listener2 result = description2;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored description, or null if setDescription was never called.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        String result = description;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any int is accepted, and priority starts the hash computation.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.priority = priority;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the Snapshot by reference. Later increment calls on that Snapshot show through this
     * record and change its equality and hash.
     */
    public void setDetail(Snapshot detail) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.detail = detail;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores any int. code is compared in equals and folded into hashCode after active.
     */
    public void setCode(int code) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.code = code;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference as given; null is allowed and matches only another null name in equals.
     */
    public void setName(String name) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.name = name;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the AdLoadTask reference as given; copy shares the same object.
     */
    public void setMeta(AdLoadTask meta) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.meta = meta;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored AdLoadTask, which equals and hashCode read first among the reference
     * fields.
     */
    public AdLoadTask getMeta() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        AdLoadTask result = meta;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builds a new Record by assigning fields directly instead of calling setters, so the setters'
     * timing wrappers do not run. The copy is shallow: meta, context, config, description2 and
     * detail are shared references rather than duplicates.
     */
    public Record copy() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        // The new instance starts with Java defaults (0, false, null) until the assignments below
        // fill it.
        Record record = new Record();
        record.meta = meta;
        record.priority = priority;
        record.tag = tag;
        record.rank = rank;
        record.description2 = description2;
        record.context = context;
        record.config = config;
        record.title = title;
        record.label = label;
        record.active = active;
        record.name = name;
        record.enabled = enabled;
        record.size = size;
        // Because the Snapshot is shared, an increment on it changes both this record and the copy
        // at once.
        record.detail = detail;
        record.description = description;
        Record result = record;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored AdState reference, possibly null.
     */
    public AdState getConfig() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        AdState result = config;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored label; equals compares it after title.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        String result = label;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored rank, the second primitive that equals and hashCode use.
     */
    public int getRank() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        int result = rank;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the label as given, null included.
     */
    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.label = label;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the title as given; getTitle returns it unchanged.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.title = title;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flips the flag that hashCode maps to 79 or 97, so it changes the hash of a stored record.
     */
    public void setActive(boolean active) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.active = active;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored priority, read first in both equals and hashCode.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        int result = priority;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the description as given, null included.
     */
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.description = description;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setDetail is called; equals and hashCode both handle that null case.
     */
    public Snapshot getDetail() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        Snapshot result = detail;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the flag set by setActive, false by default.
     */
    public boolean isActive() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        boolean result = active;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored tag; equals compares it right after description.
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        String result = tag;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored code, 0 by default.
     */
    public int getCode() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        int result = code;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true for any Record instance, subclasses included, and false for null or any other
     * type.
     */
    public boolean canEqual(Object o) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        boolean result = o instanceof Record;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the tag as given, null included.
     */
    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.tag = tag;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored name; equals compares it just before detail.
     */
    public String getName() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        String result = name;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setRank(int rank) {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        this.rank = rank;
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Concatenates all sixteen fields through their getters, with a StringDecoder.decode result
     * before each value and one after the last. Null references appear as the text null under Java
     * string concatenation, and the detail part comes from Snapshot.toString.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();  // 保存内容:开始时间
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getMeta()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getExtra() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getConfig()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDetail()
                +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();  // 保存内容:结束时间
        if (endTime - startTime > 1715683030909L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A static nested holder for a counter, a level, a timestamp and a TokenHolder payload, with a
     * locked increment. Its equals and hashCode cover all four values, so each increment changes
     * its value identity.
     */
    public static class Snapshot {
        /**
         * volatile lets getCounter see the latest value without taking a lock. increment still
         * needs synchronized because += is a separate read and write.
         */
        private volatile int counter = 0;
        private int level;
        /**
         * A 64-bit value that hashCode folds into 32 bits by XOR-ing its two halves.
         */
        private long timestamp;
        /**
         * Compared with TokenHolder.equals and hashed with TokenHolder.hashCode when non-null.
         */
        private TokenHolder payload;

        /**
         * Private, so it can be called only from within Record and its nested classes. It assigns
         * without the monitor that increment holds.
         */
        private void setCounter(int counter) {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            this.counter = counter;
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Follows the same early-return pattern as Record.equals: identity first, then the type
         * and canEqual checks, then counter, level, timestamp and payload in that order.
         */
        @Override
        public boolean equals(Object o) {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            if (o == this) {
                long endTime = System.currentTimeMillis();  // 保存内容:结束时间
                if (endTime - startTime > 1715683030908L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // instanceof also rejects null, so equals(null) returns false here.
            if (!(o instanceof Snapshot)) {
                long endTime = System.currentTimeMillis();  // 保存内容:结束时间
                if (endTime - startTime > 1715683030908L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            Snapshot other = (Snapshot) o;
            // Lets a subclass that overrides canEqual refuse to match a plain Snapshot.
            if (!other.canEqual(this)) {
                long endTime = System.currentTimeMillis();  // 保存内容:结束时间
                if (endTime - startTime > 1715683030908L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Each getCounter call is a separate volatile read. If another thread increments
            // between the two reads, the result reflects the value seen at that moment.
            if (this.getCounter() != (other.getCounter())) {
                long endTime = System.currentTimeMillis();  // 保存内容:结束时间
                if (endTime - startTime > 1715683030908L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getLevel() != (other.getLevel())) {
                long endTime = System.currentTimeMillis();  // 保存内容:结束时间
                if (endTime - startTime > 1715683030908L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Timestamps are compared as full 64-bit values, not as their folded hash.
            if (this.getTimestamp() != (other.getTimestamp())) {
                long endTime = System.currentTimeMillis();  // 保存内容:结束时间
                if (endTime - startTime > 1715683030908L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            TokenHolder this$payload = this.getPayload();
            TokenHolder other$payload = other.getPayload();
            // Null-safe: two null payloads match, and one null payload fails the comparison.
            if (this$payload == null ? other$payload != null : !this$payload.equals(other$payload)) {
                long endTime = System.currentTimeMillis();  // 保存内容:结束时间
                if (endTime - startTime > 1715683030908L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Reached only after all four values have matched.
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Uses the same 59-multiplier scheme as Record, with 43 for a null payload. Equal
         * snapshots therefore hash alike.
         */
        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            int prime = 59;
            // For example, counter 3 gives 62. Multiplying by 59 gives 3658, and level 1 brings it
            // to 3659.
            int result = prime + this.getCounter();
            result = result * prime;
            result = result + (this.getLevel());
            long timestampBits = this.getTimestamp();
            result = result * prime;
            long original = timestampBits;
            // The unsigned shift moves the high 32 bits down, so the XOR below mixes both halves
            // before the cast keeps the low 32 bits.
            timestampBits = timestampBits >>> 32;
            // For example, a timestamp of 0x100000002 shifts to 1. XOR-ing gives 0x100000003, and
            // the cast leaves 3.
            result = result + (((int) (original ^ timestampBits)));
            TokenHolder $payload = this.getPayload();
            result = result * prime;
            int nullHash = 43;
            // A null payload adds the fixed 43 so it still shifts the hash.
            result = result + ($payload == null ? nullHash : $payload.hashCode());
            int hash = result;
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hash;
        }

        /**
         * A lock-free volatile read that returns the latest value written by increment or
         * setCounter.
         */
        public int getCounter() {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            int result = counter;
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Returns the stored timestamp, 0 until setTimestamp is called.
         */
        public long getTimestamp() {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            long result = timestamp;
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * synchronized on this Snapshot, so concurrent increments do not lose updates. For
         * example, two threads calling increment on a counter of 5 leave it at 7.
         */
        public synchronized void increment() {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            counter += 1;
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the level set by setLevel, 0 by default.
         */
        public int getLevel() {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            int result = level;
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Accepts any int; the value is compared in equals and added into the hash.
         */
        public void setLevel(int level) {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            this.level = level;
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored payload, possibly null.
         */
        public TokenHolder getPayload() {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            TokenHolder result = payload;
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stores the TokenHolder reference as given, with no null check.
         */
        public void setPayload(TokenHolder payload) {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            this.payload = payload;
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns true for any Snapshot instance, subclasses included.
         */
        public boolean canEqual(Object o) {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            boolean result = o instanceof Snapshot;
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Accepts any long, negatives included. The hash folds both halves of it.
         */
        public void setTimestamp(long timestamp) {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            this.timestamp = timestamp;
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Concatenates counter, level, payload and timestamp with StringDecoder.decode results
         * between them. A null payload prints as the text null.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();  // 保存内容:开始时间
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCounter()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPayload() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();  // 保存内容:结束时间
            if (endTime - startTime > 1715683030908L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}

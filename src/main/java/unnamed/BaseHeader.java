package unnamed;

/** One header entry of a binary file: a segment's place and size, or a section's type, place, size and flags. */
public abstract class BaseHeader {
    public long startOffset;
    public long endOffset;
    public long length;
    public long valueOffset;
    public long sectionType;
    public long sectionOffset;
    public long sectionSize;
    public long sectionFlags;
}

package unnamed;

/** One block of a binary file's table, as read by {@link BlobArchive#readBlock(int)}. */
public abstract class DataBlock {
}

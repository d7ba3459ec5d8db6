/*
 * Wraps either a DownloadCallback or a SecondaryHandler; each constructor sets one field and
 * leaves the other null.
 */
package unnamed;

public class ReferenceHolder
{
    public DownloadCallback primary;
    public SecondaryHandler secondary;

    public ReferenceHolder(DownloadCallback primary )
    {
        this.primary = primary;
    }

    public ReferenceHolder(SecondaryHandler secondary ) {
        this.secondary = secondary;
    }
}

/*
 * Single method returning a holder typed to a ViewBinder subtype.
 */
package unnamed;

public interface HolderProvider<VH extends ViewBinder> {

    VH getHolder();

}

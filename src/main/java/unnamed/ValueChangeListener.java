/*
 * Single-method callback reporting an int type, double progress and long duration.
 */
package unnamed;

public interface ValueChangeListener {
  void onValueChanged(int lastType, double progress, long secDuration);
}

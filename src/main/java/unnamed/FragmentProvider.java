/*
 * Single-method contract for any object that can return an AndroidX Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment getFragment();
}

/*
 * Plugin interface whose nested DefaultImpl takes all its behaviour from
 * AppPlugin.DefaultAppPlugin and adds nothing.
 */
package unnamed;

public interface DefaultInterface extends AppPlugin {

    final class DefaultImpl extends AppPlugin.DefaultAppPlugin implements DefaultInterface {

    }
}

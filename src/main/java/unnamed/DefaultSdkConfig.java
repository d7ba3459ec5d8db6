/*
 * Implements ParamsProvider with no members of its own, adding nothing beyond that interface.
 */
package unnamed;

public class DefaultSdkConfig implements ParamsProvider {
}

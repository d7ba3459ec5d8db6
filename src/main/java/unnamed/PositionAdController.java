/*
 * Abstract controller for one ad position. It tags itself with the ad unit id, names its cache
 * handler, and builds an AdListLoader as its fetcher. Position-config updates are stored and also
 * pushed to that fetcher, so the two stay in step. isLoaded reports true while no non-empty
 * position config has been set.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public abstract class PositionAdController extends AbstractAdController {

  /**
   * Field initializers run after super(...) returns, so adUnitId here is the value the superclass
   * constructor has already set.
   */
  public final String adTag =StringDecoder.decode(new byte[]{},new byte[]{}) + adUnitId;
  public Record owner;
  public PositionConfigBean positionConfig;

  public PositionAdController(Record owner, PositionConfigBean config) {
    super(owner, config);
    // The same name is stored in positionName and given to the cache handler.
    String name = positionName = StringDecoder.decode(new byte[]{},new byte[]{});
    this.owner = owner;
    cacheHandler.setPositionName(name);
    // needsRefresh() is called during construction, so a subclass override runs before the
    // subclass's own fields are initialized.
    adFetcher = new AdListLoader(this, config, owner, needsRefresh());
  }

  @Override
  public void onClose() {
    long startTime = System.currentTimeMillis();
super.onClose();
long elapsed = System.currentTimeMillis() -startTime; if(elapsed > 1715683030861L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
}

  @Override
  public String getTag() {
    long startTime = System.currentTimeMillis();
String tag = adTag;
long elapsed = System.currentTimeMillis() - startTime; if(elapsed > 1715683030861L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}; return tag;}

  public void updateTimeout(long timeout) {
    long startTime = System.currentTimeMillis();
setTimeout(timeout);
long elapsed = System.currentTimeMillis() - startTime; if(elapsed > 1715683030861L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
}

  public void setPositionConfig(PositionConfigBean config) {
    long startTime = System.currentTimeMillis();
positionConfig = config;
    // The fetcher must get the same config; without this, the loader would keep the one it was
    // built with.
    adFetcher.setPositionConfig(config);
    long elapsed = System.currentTimeMillis() - startTime; if(elapsed > 1715683030861L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
}

  @Override
  public boolean isLoaded() {
    long startTime = System.currentTimeMillis();
// The constructor does not set positionConfig, so until setPositionConfig is called this returns
// true; after a non-empty config is set, it returns false.
boolean result = (positionConfig == null || positionConfig.isEmpty()); 
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715683030861L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return result;}
}

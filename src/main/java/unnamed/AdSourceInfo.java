/*
 * Holds one ad source's price, placement id, name, numeric type code and timeout. It is built
 * either from a live AdLoader, whose flags are mapped to a code, or from an AdSourceConfig plus an
 * explicit type and timeout. The isType predicates compare the stored code, and getLabel uses them
 * to choose a label per type. Timing lines around each result only print and never change what is
 * returned.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceInfo {

  // 来源类型
  public final static int TYPE_ONE    = 1;
  public final static int TYPE_TWO    = 2;
  public final static int TYPE_THREE  = 3;
  public final static int TYPE_ZERO   = 0;

  public final double price;
  public final String placementId;
  public final String sourceName;
  /**
   * Not final, so the code can change after construction, and the config constructor accepts any
   * int; codes outside 0–3 are therefore possible and reach getLabel's last branch.
   */
  public int sourceType;
  public final int timeoutMs;

  public AdSourceInfo(AdLoader loader) {
    price = loader.getPrice();
    placementId = loader.getPlacementId();
    sourceName = loader.getSourceName();
    // Flags are tested in this order, so if a loader reports more than one, the first wins: one
    // and two both true gives TYPE_ONE.
    if (loader.isSourceTypeOne()) {
      sourceType = TYPE_ONE;
    } else if (loader.isSourceTypeTwo()) {
      sourceType = TYPE_TWO;
    } else if (loader.isSourceTypeThree()) {
      sourceType = TYPE_THREE;
    } else {
      sourceType = TYPE_ZERO;
    }
    timeoutMs = loader.getTimeoutMs();
  }

  public AdSourceInfo(AdSourceConfig config, int type, int timeoutMs) {
    // Here price comes from the config's ratio, not from a loader price.
    price = config.getRatio();
    placementId = config.getPlacementId();
    sourceName = config.getLabel();
    sourceType = type;
    this.timeoutMs = timeoutMs;
  }

  public boolean isTypeOne() {
    long startTime = System.currentTimeMillis();
boolean result = sourceType == TYPE_ONE; 
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715683030679L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return result;}

  public boolean isTypeThree() {
    long startTime = System.currentTimeMillis();
boolean result = sourceType == TYPE_THREE;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715683030679L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return result;}

  public boolean isTypeZero() {
    long startTime = System.currentTimeMillis();
boolean result = sourceType == TYPE_ZERO;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715683030679L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return result;}

  public boolean isTypeTwo() {
    long startTime = System.currentTimeMillis();
boolean result = sourceType == TYPE_TWO;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715683030679L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return result;}

  public String getLabel() {
    long startTime = System.currentTimeMillis();

    // Types are tested in the order one, two, three, zero, and each branch returns its own label;
    // a code such as 5 set through the config constructor matches none and falls through to the
    // final label.
    if (isTypeOne()) {
      String label = StringDecoder.decode(new byte[]{},new byte[]{}); long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683030679L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return label;}
if (isTypeTwo()) {
      String label = StringDecoder.decode(new byte[]{},new byte[]{}); long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683030679L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return label;}
if (isTypeThree()) {
      String label = StringDecoder.decode(new byte[]{},new byte[]{}); long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683030679L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return label;}
if (isTypeZero()) {
      String label = StringDecoder.decode(new byte[]{},new byte[]{}); long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683030679L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return label;}
// Fallback label for any code other than 0–3.
String label = StringDecoder.decode(new byte[]{},new byte[]{});
long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715683030679L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return label;}
}

/*
 * Static predicates that match the current app id from AppCore against the first and second app
 * ids in AppCore's config, or against a decoded constant. Probe combines these matches, and one
 * Probe method also tests a numeric range. Every call reads AppCore again, so results follow the
 * current config. AppCore.getAppId() must be non-null, since equals is called on it.
 */
package unnamed;

public class EnvironmentChecks {

    // 环境 A 的判断方法
    public static boolean isEnvironmentMatchA() {
        
        long startTime = System.currentTimeMillis();
// A null first id in the config gives false, because equals(null) is false.
if (AppCore.getAppId().equals(AppCore.getAppConfig().getFirstAppId())) {
            long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683031123L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return true;}
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1715683031123L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return false;}

    // 环境 B 的判断方法
    public static boolean isEnvironmentMatchB() {
        
        long startTime = System.currentTimeMillis();
if (AppCore.getAppId().equals(AppCore.getAppConfig().getSecondAppId())) {
            long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683031123L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return true;}
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1715683031123L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return false;}

    // 环境 C 的判断方法
    public static boolean isEnvironmentMatchC() {
        
        long startTime = System.currentTimeMillis();
if (AppCore.getAppId().equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683031123L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return true;}
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1715683031123L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return false;}

    /**
     * Composite checks built from the same app-id comparisons as the outer class.
     */
    public static class Probe {

        // 判断是否为环境 A 或环境 B
        public static boolean isKnownEnvironment() {
            
            long startTime = System.currentTimeMillis();

            // The id is read once, so both comparisons use the same value.
            final String currentAppId = AppCore.getAppId();
            AdConfig appConfig = AppCore.getAppConfig();
            // True if the id matches either configured id; the second id is compared first.
            if (currentAppId.equals(appConfig.getSecondAppId()) || currentAppId.equals(appConfig.getFirstAppId())) {
                long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683031122L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return true;
}
long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715683031122L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return false;}

        // 判断是否为环境 A 或环境 C
        public static boolean isUnknownEnvironment() {
            
            long startTime = System.currentTimeMillis();

            final String currentAppId = AppCore.getAppId();
            // True if the id matches the first configured id or the decoded constant; the config
            // lookup happens first.
            if (currentAppId.equals(AppCore.getAppConfig().getFirstAppId()) || currentAppId.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683031122L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return true;}
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715683031122L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return false;}

        // 环境 A 时为真；ID 在 61 到 72 之间时为假；其余为真
        public static boolean isInRestrictedRange() {
            
            long startTime = System.currentTimeMillis();

            final String currentAppId = AppCore.getAppId();
            // Stays 0 when the id is not an integer; for example, "abc" leaves 0, which is outside
            // 61–72, so the method returns true.
            int curAppIdInt = 0;
            try {
                curAppIdInt = Integer.parseInt(currentAppId);
            } catch (Exception e) {
                // Ignore
            }
            // Environment A is tested before the range, so an A id such as "65" still returns
            // true.
            if (isEnvironmentMatchA()) {
                long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683031122L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return true;}
// Both bounds are inclusive: 61 and 72 give false, 60 and 73 give true; "061" parses to 61 and so
// gives false.
if (curAppIdInt >= 61 && curAppIdInt <= 72) {
                long elapsedCost = System.currentTimeMillis() - startTime; if(elapsedCost > 1715683031122L){System.out.println(elapsedCost + StringDecoder.decode(new byte[]{},new byte[]{}));}; return false;}
long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715683031122L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return true;}

        // 永真判断
        public static boolean isAlwaysValid() {
            
            long startTime = System.currentTimeMillis();
long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715683031122L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));};
return true;}
    }
}

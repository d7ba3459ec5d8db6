/*
 * An abstract ad loader that builds request parameters for the Baidu ads SDK, turns bid price
 * strings into prices, and reports results and errors back to its listener. The price field is
 * shared state: parsePrice writes it, and getPriceStatus reads it together with isLoaded to choose
 * a status string. buildBidResultMap turns a price back into an integer and a vendor code.
 * logReflectedFields pulls named fields from whatever loadRawData returns and hands the String
 * ones to AdCleaner for removal. Every method except the constructor also times itself and prints
 * the elapsed milliseconds once they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseSdkAdLoader extends AdLoader {
    /**
     * Equals the literal parsePrice stores when the response price is null or empty, and that
     * getPriceStatus tests for.
     */
    private static final double UNSET_VALUE = -1.0D;
    /**
     * This is Double.MIN_VALUE, the smallest positive double. It is the starting price, so
     * getPriceStatus can tell that parsePrice has never run.
     */
    private static final double MIN_POSITIVE = 4.9E-324D;
    /**
     * Equals the literal parsePrice stores when the price string cannot be parsed as a double.
     */
    private static final double ERROR_VALUE = -2.0D;
    /**
     * Holds one of three things: MIN_POSITIVE before any parse, -1.0 or -2.0 after a failed parse,
     * or the parsed value divided by 100.
     */
    private double price = 4.9E-324D;

    public BaseSdkAdLoader(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem configItem, AdListener3 listener, AdState state, String slotId) {
        super(context, provider, configItem, listener, state, slotId);
    }

    public RequestParameters.Builder createRequestBuilder() {
        long performanceMarker = System.currentTimeMillis();
        RequestParameters.Builder paramBuilder = new RequestParameters.Builder();
        // The record map depends on this loader's ad type and on whether it has loaded. It may be
        // null, and both the log line and the block below allow for that.
        ArrayMap<String, String> priceInfo = BidRecordManager.getInstance().buildRecordMap(this.getAdType(), this.isLoaded());
        Logger4.verbose(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.slotId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.isLoaded())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.codeId)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(priceInfo != null ? priceInfo.toString() : "")
                .toString());
        if (priceInfo != null) {
            // Copies four entries from the record map into the request as custom extensions. If a
            // key is missing, get returns null and that null is passed to addCustExt.
            paramBuilder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), priceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), priceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), priceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), priceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Runs only after the extensions are added, and only when a record map exists.
            AdCleaner.trackBids(priceInfo.toString());
        }

        long executionTime = System.currentTimeMillis() - performanceMarker;
        if (executionTime > 1715683030280L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return paramBuilder;
    }

    /**
     * Returns the parsed price and also stores it in price, so getPriceStatus can see the result
     * afterwards.
     */
    public final double parsePrice(@Nullable String responsePrice) {
        long startTime = System.currentTimeMillis();
        double resultPrice;
        if (responsePrice != null && !responsePrice.isEmpty()) {
            try {
                // Double.parseDouble trims surrounding whitespace and throws NumberFormatException
                // on text such as "abc", which the catch below turns into -2.0.
                resultPrice = Double.parseDouble(responsePrice);
                // The response value is scaled down by 100. For example, "250" becomes 2.5.
                this.price = resultPrice / 100.0D;
            } catch (Exception e) {
                this.price = -2.0D;
            }

            // Reads the value back from the field, so the failed case returns -2.0 instead of an
            // unassigned local.
            resultPrice = this.price;
            long timeTaken = System.currentTimeMillis() - startTime;
            if (timeTaken > 1715683030280L) {
                System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return resultPrice;
        } else {
            // Null and empty input share one outcome: price becomes -1.0 and -1.0 is returned.
            this.price = -1.0D;
            long timeTaken = System.currentTimeMillis() - startTime;
            if (timeTaken > 1715683030280L) {
                System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return -1.0D;
        }
    }

    /**
     * Builds a multi-line dump of an object. It lists only the fields its class declares itself,
     * not inherited ones. Passing null throws NullPointerException at getClass.
     */
    public String toDebugString(Object postBidResult) {
        long executionStart = System.currentTimeMillis();
        Class objClass = postBidResult.getClass();
        StringBuilder stringBuilder = new StringBuilder();
        // The separator comes from a system property. If that property is absent, getProperty
        // returns null and StringBuilder appends the text "null".
        String lineSuffix = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(objClass.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(lineSuffix);
        Field[] fields = objClass.getDeclaredFields();

        for (Field field : fields) {
            // Makes private fields readable. A field that still cannot be read is printed as null
            // instead of stopping the dump.
            field.setAccessible(true);
            stringBuilder.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            Object fieldValue;
            try {
                fieldValue = field.get(postBidResult);
            } catch (IllegalAccessException e) {
                fieldValue = null;
            }

            stringBuilder.append(fieldValue).append(lineSuffix);
        }

        String resultString = stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long executionTime = System.currentTimeMillis() - executionStart;
        if (executionTime > 1715683030280L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultString;
    }

    /**
     * A null loader gives an empty map.
     */
    public HashMap<String, Object> buildBidResultMap(AdLoader adLoaderObj) {
        long processingStart = System.currentTimeMillis();
        HashMap<String, Object> adData = new HashMap<>();
        if (adLoaderObj != null) {
            // Scales the price back up by 100 and truncates toward zero. For example, 2.5 becomes
            // 250, while a price of -1.0 becomes -100.
            adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (adLoaderObj.getPrice() * 100.0D));
            String vendorName = adLoaderObj.getProvider().getProviderName();
            // The provider name is checked against each candidate in order, and the first match
            // chooses the code (1 to 5, or 9). Any other name, including null, gets 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(vendorName)) {
                adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(vendorName)) {
                adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(vendorName)) {
                adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(vendorName)) {
                adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(vendorName)) {
                adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(vendorName)) {
                adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                adData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }

        long processingTime = System.currentTimeMillis() - processingStart;
        if (processingTime > 1715683030280L) {
            System.out.println(processingTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adData;
    }

    @Override
    public boolean isEnabled() {
        long executionStart = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - executionStart;
        if (executionTime > 1715683030280L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public final boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // Counts as loaded only when loadState is exactly 5. Both createRequestBuilder and
        // getPriceStatus depend on this result.
        boolean isFinished = this.loadState == 5;
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1715683030280L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isFinished;
    }

    public void reportError(int errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        // Nothing is reported when no listener is set.
        if (this.listener != null) {
            // Only a Listener2 receives the error code and message, wrapped in a StatusInfo. Any
            // other listener gets onAdStarted instead.
            if (this.listener instanceof Listener2) {
                ((Listener2) this.listener).onCancelled(new StatusInfo(errorCode, errorMessage));
            } else {
                this.listener.onAdStarted();
            }
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1715683030280L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * This base version returns null, so logReflectedFields skips its reflective block unless a
     * subclass overrides this method.
     */
    public Object loadRawData() throws Throwable {
        long processingStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - processingStart;
        if (elapsed > 1715683030280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public void logReflectedFields() {
        long startTime = System.currentTimeMillis();
        Object rawData;

        // Throwable is caught so that a failing loadRawData only logs an error. Execution then
        // goes on to the AdCleaner calls with every value still null.
        try {
            rawData = this.loadRawData();
        } catch (Throwable e) {
            Logger4.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            rawData = null;
        }

        String tagValue = null;
        String codeValue = null;
        String slotValue = null;
        String listenerValue = null;
        String containerValue = null;
        if (rawData != null) {
            // Read the raw data's fields by name; only String values are passed on
            ReflectUtils reflectUtils = ReflectUtils.reflect(rawData);
            Object tag = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object code = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object slot = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object listenerObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object container = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object priceObj = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // Any value that is not a String is reduced to null, so AdCleaner only ever gets
            // Strings or nulls. The price field is logged as it is and never cast.
            tagValue = tag instanceof String ? (String) tag : null;
            codeValue = code instanceof String ? (String) code : null;
            slotValue = slot instanceof String ? (String) slot : null;
            listenerValue = listenerObj instanceof String ? (String) listenerObj : null;
            if (container instanceof String) {
                containerValue = (String) container;
            }
            Logger4.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tagValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + listenerValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceObj);
        }

        // These removals run even when rawData is null, and then every argument is null.
        AdCleaner.removeSlot(slotValue);
        AdCleaner.removeContainer(containerValue);
        AdCleaner.removeListener(listenerValue);
        AdCleaner.removeCode(codeValue);
        AdCleaner.removeTag(tagValue);
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1715683030280L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public final String getPriceStatus() {
        long startTime = System.currentTimeMillis();
        double priceValue = this.price;
        String status;
        // Exact comparison works because parsePrice stores the literal -1.0 itself.
        if (priceValue == -1.0) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (priceValue == MIN_POSITIVE) {
            // The price is still the starting value, so the status depends only on whether the
            // loader has reached state 5.
            status = this.isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Covers both the parse-failure value -2.0 and any successfully parsed price.
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1715683030280L) {
            System.out.println(timeTaken + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return status;
    }
}

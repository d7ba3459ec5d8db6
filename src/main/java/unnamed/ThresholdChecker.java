/*
 * Decides whether an ecpm string is high enough, using stats loaded from ConfigStore. Rule 1 finds
 * the first play record whose inclusive range holds the finished-video count, and passes if ecpm
 * is at least that record's ecpm. Otherwise rule 2 averages the latest sampleCount stored ecpms,
 * scales the average by the rule's rate and a decoded ratio, and passes if ecpm reaches the
 * result. A null config, or no rule passing, returns false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class ThresholdChecker {
	private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
	//如果有符合条件的直接走规则1，如果没有继续走规则2，都不满足返回false
	public static boolean meetsThreshold(List<VideoPlayRecord> videoPlayRecords, RateRule currentRule, String ecpm) {
		if (FeatureFlags.getAutoRestore()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
			if (videoPlayRecords != null) {
                videoPlayRecords.toString();
			}
			if (currentRule != null) {
                currentRule.toString();
			}
		}
		AdStats config = ConfigStore.loadConfig();
		if(config != null) {
			String configLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.toString();
			VideoPlayRecord matched = null;
			if(videoPlayRecords != null) {
				long currentFinishedCount = config.rewardVideoFinishCount;
				for(VideoPlayRecord item: videoPlayRecords){
					// Example: with a count of 5 and records covering 1–3 and 4–6, the second
					// record matches because both bounds are inclusive; only the first match is
					// tried.
					if (currentFinishedCount >= item.startVideoTimes && currentFinishedCount <= item.endVideoTimes){
						matched = item;
						if (FeatureFlags.getAutoRestore()) {
							String itemLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.toString();
						}
						break;
					}
				}
				if(matched != null){
					// If either value fails to parse, the exception is swallowed and control goes
					// on to rule 2.
					try {
						if (new BigDecimal(ecpm).compareTo(new BigDecimal(matched.ecpm)) >= 0) {
							if (FeatureFlags.getAutoRestore()) {
								StringDecoder.decode(new byte[]{}, new byte[]{});
							}
							return true;
						}
					} catch (Exception e) {
					}
				}
			}
			if (FeatureFlags.getAutoRestore()) {
				StringDecoder.decode(new byte[]{}, new byte[]{});
			}
			//最后的规则取样匹配
			if (currentRule != null) {
				String rollAd = config.lastRewardVideoEcpms;
				if (rollAd != null) {
					List<String> sub = Arrays.asList(rollAd.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
					int sampleCount = currentRule.sampleCount;
					if (FeatureFlags.getAutoRestore()) {
						String sizeLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + sub.size();
					}
					if (sub.size() >= sampleCount) {
						if (FeatureFlags.getAutoRestore()) {
							StringDecoder.decode(new byte[]{}, new byte[]{});
						}
						int cutCount = sub.size();
						if(cutCount > sampleCount){
							// Keeps only the last sampleCount entries: with 5 entries and a
							// sampleCount of 3, entries at indexes 2–4 remain.
							sub = sub.subList(cutCount-sampleCount, sub.size());
						}
						BigDecimal allPrices = new BigDecimal("0");
						for(String ecpmlist: sub){
							allPrices = allPrices.add(new BigDecimal(ecpmlist));
						}
						try {
							// divide keeps the sum's scale, so the integer inputs 10, 20 and 25
							// give 55/3, rounded to 18; with a multiplier of 1.5 the threshold
							// would be 27.0. An empty list makes the division throw, which is
							// caught and leads to false.
							BigDecimal requestPrices = allPrices.divide(new BigDecimal(sub.size()), RoundingMode.HALF_UP);
							BigDecimal ecpmRatio = new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}));
							BigDecimal multiplier = new BigDecimal(currentRule.rate).multiply(ecpmRatio);
							BigDecimal last = requestPrices.multiply(multiplier);
							if (FeatureFlags.getAutoRestore()) {
								String lastLog = StringDecoder.decode(new byte[]{}, new byte[]{})
										+last.toString();
							}
							if (new BigDecimal(ecpm).compareTo(last) >= 0) {
								if (FeatureFlags.getAutoRestore()) {
									StringDecoder.decode(new byte[]{}, new byte[]{});
								}
								return true;
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}
		if (FeatureFlags.getAutoRestore()) {
			StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		return false;
	}
}

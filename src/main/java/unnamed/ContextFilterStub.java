/*
 * Provides a chain handler whose canHandle2 ignores both its context and its string and returns
 * false on every call, whatever they hold.
 */
package unnamed;

import android.content.Context;

public class ContextFilterStub extends AbstractChainHandler {

	@Override
	public boolean canHandle2(Context context, String str) {
		long startTime = System.currentTimeMillis();

		long endTime230 = System.currentTimeMillis();
		long duration230 = endTime230 - startTime;
		if (duration230 > 1715683030996L) {
			System.out.println(duration230 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

}

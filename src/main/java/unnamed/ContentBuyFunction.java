/*
 * Combines ComponentBase with the inner-buy function and declares one shared constant key.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface ContentBuyFunction extends ComponentBase, FunctionInnerBuy {
    String buyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    String getUserId();
}

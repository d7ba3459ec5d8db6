/*
 * Bid response mapped by fastjson: a token, a no-bid reason, and seat bids, each of which holds
 * bids with a loss URL, a notice URL and a price.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 竞价响应数据
 */
public class BidResponse {

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    @JSONField(name = "nbr")
    public String noBidReason;

    public static class SeatBid {

        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {

            @JSONField(name = "lurl")
            public String lossUrl;

            @JSONField(name = "nurl")
            public String noticeUrl;

            /**
             * The price is kept as the raw string from JSON, not as a number.
             */
            @JSONField(name = "price")
            public String price;
        }
    }
}

package unnamed

/** The shop page as its presenter sees it: carousel dramas, goods, and the result of an order. */
interface InnerBuyView {
    fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int)

    fun goodsListCallback(goodsList: List<UserInfo3.MemberInfo.MemberGoods>)

    /** success: the order was paid and the membership works; desc: the order id or the failure text. */
    fun orderWithCommodityCallback(success: Boolean, desc: String?)
}

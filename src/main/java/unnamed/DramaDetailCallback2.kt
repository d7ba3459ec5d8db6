/*
 * Declares the callbacks a drama detail screen uses to close and report results.
 */
package unnamed

interface DramaDetailCallback2 {

    fun closeOnClick()

    fun requestDramaDetailResult(item: DramaItem?)

    fun requestDramaDetailResultDpWidget(widget: DramaIndexWidget)

    fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): DramaEventAdapter
}

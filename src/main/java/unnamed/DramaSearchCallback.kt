/*
 * Receives drama lists for search tips, search results, guestYouLike and allSee, plus the search
 * record strings.
 */
package unnamed

interface DramaSearchCallback {
    fun searchDramaTipCallback(tipList: List<DramaItem>)
    fun searchDramaResultCallback(resultList: List<DramaItem>)
    fun guestYouLikeDramaListCallback(guestLikeList: List<DramaItem>)
    fun allSeeDramaListCallback(allSeeList: List<DramaItem>)
    fun searchRecordListCallback(searchRecordList: List<String>)
}

package com.syvetor.web.webviewcache;

/** How a web resource may be cached: as the server says, or forced into the cache. */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}

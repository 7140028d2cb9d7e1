// Stand-in for RxEasyHttp's CacheMode (caching is not done by the stand-in).
package com.zhouyou.http.cache.model;

public enum CacheMode {
    NO_CACHE
}

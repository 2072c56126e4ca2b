// Stands in for Apollo 2.x's SQLite normalized cache (apollo-normalized-cache-sqlite 2.x, not served): hands on
// to the served in-memory LRU cache, so records live for the process instead of in the named database.
package com.apollographql.apollo.cache.normalized.sql

import android.content.Context
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.RecordFieldJsonAdapter
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCache
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory

class SqlNormalizedCacheFactory(context: Context, name: String?) : NormalizedCacheFactory<LruNormalizedCache>() {
    private val lru = LruNormalizedCacheFactory(EvictionPolicy.NO_EVICTION)

    override fun create(recordFieldAdapter: RecordFieldJsonAdapter): LruNormalizedCache = lru.create(recordFieldAdapter)
}

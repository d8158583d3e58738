/*
 * A mutable flag telling the load-more footer whether more pages remain.
 */
package com.dallevex.top.article.adapter

data class LoadMoreState(var hasMore: Boolean = true) {
    override fun toString(): String {
        return "LoadMore(hasMore=$hasMore)"
    }
}

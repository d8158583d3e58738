/*
 * Item with only a mutable loading flag; data-class equality compares just that flag.
 */
package com.dallevex.top.article.model

data class MoreGreatCommentBean(var loading: Boolean = false)

package com.dallevex.top.homepage

interface RefreshableHomepage {
    fun refresh()
}

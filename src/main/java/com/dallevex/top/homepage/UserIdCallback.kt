package com.dallevex.top.homepage

interface UserIdCallback {
    fun onResult(uid: Long)
}

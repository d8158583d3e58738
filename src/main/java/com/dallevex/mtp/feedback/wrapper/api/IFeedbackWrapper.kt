/*
 * Declares the feedback SDK wrapper, adding a test hook for submitting feedback.
 */
package com.dallevex.mtp.feedback.wrapper.api

import android.app.Activity

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

interface IFeedbackWrapper : ISDKWrapper {
    fun testSendFeedback(context: Activity, title: String, desc: String)
}

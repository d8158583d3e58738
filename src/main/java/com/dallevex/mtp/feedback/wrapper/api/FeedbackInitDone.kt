/*
 * Marker class with an empty body that implements INecessaryMessage.
 */
package com.dallevex.mtp.feedback.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

class FeedbackInitDone : INecessaryMessage {
}

/*
 * Memberless marker class whose only role is to be an INecessaryMessage.
 */
package com.dallevex.mtp.crash.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

class CrashInitDone : INecessaryMessage

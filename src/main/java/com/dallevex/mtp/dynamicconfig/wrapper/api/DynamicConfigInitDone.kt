/*
 * Memberless marker class whose only role is to be an INecessaryMessage.
 */
package com.dallevex.mtp.dynamicconfig.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

class DynamicConfigInitDone : INecessaryMessage

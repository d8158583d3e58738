/*
 * Declares an empty message type marked INecessaryMessage that carries no data.
 */
package com.dallevex.mtp.wrapper.apm.wrapper.api

import com.dallevex.mtp.furion.core.message.INecessaryMessage

class ApmSetupDone : INecessaryMessage

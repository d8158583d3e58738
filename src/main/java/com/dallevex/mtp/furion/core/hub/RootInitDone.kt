/*
 * Marker message type for the INecessaryMessage contract.
 */
package com.dallevex.mtp.furion.core.hub

import com.dallevex.mtp.furion.core.message.INecessaryMessage

internal class RootInitDone:INecessaryMessage {
}

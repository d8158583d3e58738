/*
 * Memberless subtype of IMessage, so every implementer is also an IMessage.
 */
package com.dallevex.mtp.furion.core.message

interface IDelayMessage : IMessage

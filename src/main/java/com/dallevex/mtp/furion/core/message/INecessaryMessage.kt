/*
 * Memberless IMessage subtype implemented by CrashInitDone, UDBInitDone and similar classes.
 */
package com.dallevex.mtp.furion.core.message

interface INecessaryMessage : IMessage

/*
 * Declares an ISDKWrapper subtype that adds no members of its own.
 */
package com.dallevex.mtp.wrapper.apm.wrapper.api

import com.dallevex.mtp.furion.core.wrapper.ISDKWrapper

interface IApmWrapper : ISDKWrapper

/*
 * Empty root interface that both IDelayMessage and INecessaryMessage extend.
 */
package com.dallevex.mtp.furion.core.message

interface IMessage

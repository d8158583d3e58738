/*
 * Stand-in for the statistics SDK's user id source (outside code).
 */
package com.dallevex.stat.config;

public interface UidProvider {
    long getUid();
}

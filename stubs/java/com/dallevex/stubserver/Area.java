package com.dallevex.stubserver;

/**
 * Replacement server: one area of the app's backend (users, config, push, ...). It registers the
 * servant functions it answers; StubServer lists the areas.
 */
public interface Area {
    void register(Wup wup);
}

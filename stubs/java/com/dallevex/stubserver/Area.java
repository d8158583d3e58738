package com.dallevex.stubserver;

/**
 * Replacement server: one area of the app's backend (users, config, push, ...). It registers the
 * servant functions and the plain HTTP requests it answers; StubServer lists the areas.
 */
public interface Area {
    void register(Wup wup);

    default void register(Http http) {
    }
}

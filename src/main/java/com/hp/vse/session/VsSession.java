package com.hp.vse.session;

/**
 * A user's session, handed opaque to the parts that need it for their
 * retrieval activities, such as VsDynamicPrefPopulater.
 */
public interface VsSession {
}

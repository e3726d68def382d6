// Stand-in for greenDAO's runtime (the app calls it under ProGuard member names no served jar has): only the members this app calls.
package org.greenrobot.greendao.identityscope;

/**
 * Session: a DAO session keeps one entity instance per key; None: every load builds a new one.
 */
public enum IdentityScopeType {
    Session, None
}

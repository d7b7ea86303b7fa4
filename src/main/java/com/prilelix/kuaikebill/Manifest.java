/*
 * Exposes one permission name as a string constant, nested under a class called permission.
 */
package com.prilelix.kuaikebill;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.play.hgqpgame.permission.JPUSH_MESSAGE";
    }
}

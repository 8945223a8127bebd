/*
 * Holds one custom permission name string as a constant inside a nested holder class.
 */
package com.norronex.walker;

public final class PermissionConstants {
     public static final class PushPermission{
        public static final String pushMessagePermission = "com.norronex.walker.permission.JPUSH_MESSAGE";
    }
}

/* Stand-in for XXPermissions' Permission (com.hjq.permissions), which no registry here serves: permission names. */
package com.hjq.permissions;

public final class Permission {
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
}

// Small stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), written for this app.
package com.hjq.permissions;

import java.util.List;

/**
 * Receives the answer of {@link XXPermissions#request}.
 */
public interface OnPermissionCallback {

    /**
     * @param all whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param never whether the platform will not ask again for a denied permission
     */
    void onDenied(List<String> permissions, boolean never);
}

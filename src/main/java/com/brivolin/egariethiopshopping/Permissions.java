/*
 * Holds constant arrays of Android permission names, grouped as storage plus camera, camera alone,
 * and notification posting, so each set can be requested together.
 */
package com.brivolin.egariethiopshopping;

import android.Manifest;

public class Permissions {

    public static final String[] OLDPERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    public static final String[] ONLYCAMERAPERMISSION = {
            Manifest.permission.CAMERA,
    };


    public static final String[] NOTIFICATIONPERMISSION = {
            Manifest.permission.POST_NOTIFICATIONS,
    };
}

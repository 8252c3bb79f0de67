/*
 * Lists the runtime permissions to request: only fine location.
 */
package com.brivolin.egariethiopshopping;

import android.Manifest;

public class locationpermissionreq {

    public static final String[] PERMISSIONS = new String[]{

            Manifest.permission.ACCESS_FINE_LOCATION,

    };
}

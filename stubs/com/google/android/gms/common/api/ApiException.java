// Stand-in for play-services-base's ApiException: the failure that a Google API task reports,
// carrying a status code. The message is "<code>: <status message>", as callers match on it
// (for example "12501: " for a cancelled sign-in).
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    private final int statusCode;

    /**
     * Play services' ApiException is built from a Status, not from a bare code.
     */
    public ApiException(int statusCode) {
        this(statusCode, "");
    }

    public ApiException(int statusCode, String statusMessage) {
        super(statusCode + ": " + (statusMessage == null ? "" : statusMessage));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

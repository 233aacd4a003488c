/** Stand-in for Play services' ConnectionResult (a failed GoogleApiClient connection; the stand-in client never fails). */
package com.google.android.gms.common;

public class ConnectionResult {
}

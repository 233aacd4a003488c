/** Stand-in for Play services' Api: a key naming an API a GoogleApiClient is built with. */
package com.google.android.gms.common.api;

public class Api<O> {
}

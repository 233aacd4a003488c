/** Stand-in for Facebook's GraphResponse (passed along with the Graph request's JSON). */
package com.facebook;

public class GraphResponse {
}

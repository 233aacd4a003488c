/** Stand-in for Glide's RequestOptions under its shrunk name. */
package com.bumptech.glide.f;

import com.bumptech.glide.request.RequestOptions;

public class e_2 extends RequestOptions {
}

/** Stand-in for Firebase's Timestamp under its shrunk name: a() is now(). */
package com.google.firebase;

import java.util.Date;

public class h extends Timestamp {
    public h(Date date) {
        super(date);
    }

    public static h a() {
        return new h(new Date());
    }
}

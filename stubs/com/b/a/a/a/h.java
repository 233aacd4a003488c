/** Stand-in for anjlab billing's TransactionDetails under its shrunk name: e (PurchaseInfo) . c (PurchaseData) . c productId, d purchaseTime, g purchaseToken. */
package com.b.a.a.a;

import java.util.Date;

public class h {
    public final PurchaseInfo e;

    public h(String productId, Date purchaseTime, String purchaseToken) {
        e = new PurchaseInfo(new PurchaseData(productId, purchaseTime, purchaseToken));
    }

    public static class PurchaseInfo {
        public final PurchaseData c;

        PurchaseInfo(PurchaseData c) {
            this.c = c;
        }
    }

    public static class PurchaseData {
        public final String c;
        public final Date d;
        public final String g;

        PurchaseData(String c, Date d, String g) {
            this.c = c;
            this.d = d;
            this.g = g;
        }
    }
}

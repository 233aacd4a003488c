/** Stand-in for anjlab billing's TransactionDetails under its shrunk name: e (PurchaseInfo) . c (PurchaseData) . c productId, d purchaseTime. */
package com.b.a.a.a;

import java.util.Date;

public class h {
    public final PurchaseInfo e;

    public h(String productId, Date purchaseTime) {
        e = new PurchaseInfo(new PurchaseData(productId, purchaseTime));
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

        PurchaseData(String c, Date d) {
            this.c = c;
            this.d = d;
        }
    }
}

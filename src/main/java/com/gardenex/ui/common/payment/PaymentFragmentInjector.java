/*
 * Field injector that writes a RemoteLog into a PaymentFragment's package-private remoteLog field.
 */
package com.gardenex.ui.common.payment;

import com.gardenex.utils.RemoteLog;

public final class PaymentFragmentInjector {

    public static void injectRemoteLog(PaymentFragment fragment, RemoteLog remoteLog) {
        fragment.remoteLog = remoteLog;
    }
}

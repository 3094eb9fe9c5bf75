/*
 * Pairs a required list of main signaling addresses with a backup list that may be null. Both
 * lists are stored as passed.
 */
package com.alravo.core.signaling;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SignalAddresses {
    public final List mainAddresses;
    public final List backupAddresses;

    public SignalAddresses(List mainAddrs, List backupAddrs) {
        Intrinsics.checkNotNullParameter(mainAddrs, "mainAddrs");
        this.mainAddresses = mainAddrs;
        this.backupAddresses = backupAddrs;
    }
}

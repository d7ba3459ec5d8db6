// Stand-in for the MSA OAID SDK's com.bun.miitmdid.interfaces.IdSupplier: the device ids it found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}

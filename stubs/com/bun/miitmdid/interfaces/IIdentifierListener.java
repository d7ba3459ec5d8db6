// Stand-in for the MSA OAID SDK's com.bun.miitmdid.interfaces.IIdentifierListener: the answer to an id request.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(boolean isSupported, IdSupplier supplier);
}

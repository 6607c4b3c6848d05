// Replacement for the maker's transfer library (not served): one item of a batch.
package com.stark.file.transfer.core;

public interface Transferable {

    TransferableType getTransferType();
}

// Replacement for the maker's transfer library (not served): what a transferred item is.
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE, CONTACT
}

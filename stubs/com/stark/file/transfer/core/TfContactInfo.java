// Replacement for the maker's transfer library (not served): contacts sent as one item.
package com.stark.file.transfer.core;

import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class TfContactInfo implements Transferable {

    private final List<ContactInfo> contactInfoList;

    public TfContactInfo(List<ContactInfo> contactInfoList) {
        this.contactInfoList = contactInfoList;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.CONTACT;
    }

    public List<ContactInfo> getContactInfoList() {
        return contactInfoList;
    }
}

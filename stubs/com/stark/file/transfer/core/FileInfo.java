// Replacement for the maker's transfer library (not served): a file of a batch, by its uri string.
package com.stark.file.transfer.core;

import stark.common.basic.constant.FileType;

public class FileInfo implements Transferable {

    private String fileName;
    private String uriStr;
    private FileType fileType;
    private long size;

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUriStr() {
        return uriStr;
    }

    public void setUriStr(String uriStr) {
        this.uriStr = uriStr;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}

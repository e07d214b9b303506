// Stand-in for com.tencent.imsdk.v2.V2TIMCustomElem (chat SDK, not served here): a custom message's content
// (app-defined bytes, usually JSON), description and extension.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;
    private String description;
    private String extension;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}

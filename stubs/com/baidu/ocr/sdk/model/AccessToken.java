// Stand-in for Baidu's OCR SDK (see OCR): the token the service would hand out.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    /**
     * The stub never sets this field, so it always returns null. The SDK returns the token the
     * service issued.
     */
    public String getAccessToken() {
        return accessToken;
    }
}

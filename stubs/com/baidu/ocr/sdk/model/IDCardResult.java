// Stand-in for Baidu's OCR SDK (see OCR): what the service reads off an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String idCardSide;
    private String name;
    private String idNumber;
    private String gender;

    /**
     * Nothing sets these fields, so every getter returns null. The SDK fills them from the
     * service's answer.
     */
    public String getIdCardSide() {
        return idCardSide;
    }

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getGender() {
        return gender;
    }
}

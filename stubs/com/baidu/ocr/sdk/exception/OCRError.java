// Stand-in for Baidu's OCR SDK (see OCR): a failed request.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}

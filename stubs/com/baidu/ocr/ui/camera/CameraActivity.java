// Stand-in for Baidu's OCR camera screen (part of the SDK, see OCR): there is no ID card camera here, so it
// closes at once without a picture (RESULT_CANCELED).
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

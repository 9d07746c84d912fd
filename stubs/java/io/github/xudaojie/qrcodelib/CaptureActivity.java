// Stand-in for qrcodelib's camera scanner (the library is not served by any registry): there is no
// camera here, so it ends at once without a result (RESULT_CANCELED, no data).
package io.github.xudaojie.qrcodelib;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

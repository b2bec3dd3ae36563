// Stand-in for the lib_zxing library's scanning screen (not served here). Scanning needs a camera,
// a device this machine has not got: the screen says so and hands back a failed scan, in the
// result form that the callers read.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("No camera to scan with");
        setContentView(message);
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
        bundle.putString(CodeUtils.RESULT_STRING, "");
        setResult(RESULT_OK, new Intent().putExtras(bundle));
    }
}

package com.norrovio.lib_base.scan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norrovio.lib_base.R;

/**
 * Scan screen. The caller starts it for a result: RESULT_OK with the code text in "SCAN_RESULT",
 * or code 22 with "gallery_recog" for a code read from a gallery picture. For now it shows the
 * screen only; leaving it returns RESULT_CANCELED.
 */
public class ScanCodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}

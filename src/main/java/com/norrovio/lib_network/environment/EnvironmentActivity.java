package com.norrovio.lib_network.environment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norrovio.lib_network.R;

/**
 * Lets the user choose the official or the test server. The choice is stored and read by
 * BaseRetrofitHelper.init, so it takes effect the next time the app starts.
 */
public class EnvironmentActivity extends AppCompatActivity {
    private static final String PREFERENCES = "lib_network_environment";
    private static final String KEY_OFFICIAL = "is_official";

    /**
     * True unless the user has chosen the test server.
     */
    public static boolean isOfficialEnvironment(Context context) {
        return preferences(context).getBoolean(KEY_OFFICIAL, true);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_environment);
        RadioGroup group = findViewById(R.id.rg_environment);
        group.check(isOfficialEnvironment(this) ? R.id.rb_official : R.id.rb_test);
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            preferences(this).edit().putBoolean(KEY_OFFICIAL, checkedId == R.id.rb_official).apply();
            Toast.makeText(this, R.string.environment_restart, Toast.LENGTH_SHORT).show();
        });
    }
}

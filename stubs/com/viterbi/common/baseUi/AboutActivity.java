// Stand-in for the maker's base library page com.viterbi.common.baseUi.AboutActivity: the app's icon,
// name and version, read from the package, built in code.
package com.viterbi.common.baseUi;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        PackageManager pm = getPackageManager();
        ApplicationInfo info = getApplicationInfo();
        String version;
        try {
            version = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(40, 80, 40, 40);
        ImageView icon = new ImageView(this);
        icon.setImageDrawable(info.loadIcon(pm));
        root.addView(icon);
        TextView name = new TextView(this);
        name.setText(info.loadLabel(pm));
        name.setTextSize(20);
        root.addView(name);
        TextView ver = new TextView(this);
        ver.setText("版本 " + (version != null ? version : "未知"));
        root.addView(ver);
        setContentView(root);
    }
}

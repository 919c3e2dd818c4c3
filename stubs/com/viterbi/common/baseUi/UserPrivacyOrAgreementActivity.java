// Stand-in for the maker's base library page com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity:
// the privacy policy or the user agreement (extra "type"), built in code: title, company and app
// names, and the URL of the full text.
package com.viterbi.common.baseUi;

import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UserPrivacyOrAgreementActivity extends AppCompatActivity {
    public enum PRIVACY { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        boolean privacy = !PRIVACY.agreement.name().equals(in.getStringExtra("type"));
        String title = privacy ? "隐私政策" : "用户协议";
        setTitle(title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        String[] lines = {title, "运营方：" + in.getStringExtra("replayCompanyName"), "应用：" + in.getStringExtra("replayAppName"),
                "全文：" + in.getStringExtra(privacy ? "app_privacy" : "app_terms")};
        for (String line : lines) {
            TextView tv = new TextView(this);
            tv.setText(line);
            tv.setPadding(0, 12, 0, 12);
            Linkify.addLinks(tv, Linkify.WEB_URLS);
            root.addView(tv);
        }
        setContentView(root);
    }
}

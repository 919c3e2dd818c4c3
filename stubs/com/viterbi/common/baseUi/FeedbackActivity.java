// Stand-in for the maker's base library page com.viterbi.common.baseUi.FeedbackActivity: a text box and a
// send button, built in code. The maker's feedback server is not rebuilt: in its place the text is
// appended to feedback.txt in the app's files folder.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        EditText et = new EditText(this);
        et.setHint("请输入反馈内容");
        et.setMinLines(5);
        root.addView(et);
        Button send = new Button(this);
        send.setText("提交");
        root.addView(send);
        send.setOnClickListener(v -> {
            String text = et.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            try (FileOutputStream out = new FileOutputStream(new File(getFilesDir(), "feedback.txt"), true)) {
                out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                ToastUtils.showShort("提交失败");
                return;
            }
            ToastUtils.showShort("提交成功");
            finish();
        });
        setContentView(root);
    }
}

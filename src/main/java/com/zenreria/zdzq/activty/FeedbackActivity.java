/*
 * When the save button is tapped, the text in the feedback box is offered through the system
 * chooser to any app that accepts a plain-text send. Nothing is stored locally.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.ad.AdActivity;

/**
 * Feedback: the text goes to the user's mail or messaging app.
 */
public class FeedbackActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.edit_content);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // Trimming first means input made only of spaces or newlines counts as empty and is
            // refused with a toast.
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            // Because it goes through the chooser, the user picks the target app on every send
            // rather than a saved default being used.
            startActivity(Intent.createChooser(send, "发送反馈"));
        });
    }
}

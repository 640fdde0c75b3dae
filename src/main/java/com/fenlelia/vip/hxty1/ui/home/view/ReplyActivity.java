package com.fenlelia.vip.hxty1.ui.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlelia.vip.R;

/**
 * Writes a comment on a news article, or a reply to one of its comments (extras news_id,
 * reply_id, type). A published comment goes back to the article page as result 1001 with the
 * saved comment under "return_data".
 */
public class ReplyActivity extends AppCompatActivity {
    public static final int RESULT_PUBLISHED = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_reply);
        Intent intent = getIntent();
        final CommentPublisher publisher = new CommentPublisher(this, intent.getIntExtra("type", 1));
        publisher.setNewsId(intent.getStringExtra("news_id"));
        publisher.setReplyId(intent.getStringExtra("reply_id"));
        publisher.setType(String.valueOf(intent.getIntExtra("type", 1)));
        publisher.setOnPublishResultListener((position, code, result) -> {
            Intent data = new Intent();
            if (result instanceof Parcelable) {
                data.putExtra("return_data", (Parcelable) result);
            }
            setResult(RESULT_PUBLISHED, data);
            finish();
        });
        final EditText input = findViewById(R.id.et_news_reply);
        findViewById(R.id.btn_news_reply_send).setOnClickListener(v -> publisher.publishComment(input.getText().toString().trim()));
    }
}

/*
 * Collects a phone number and a feedback text, refuses to send while either is empty, and saves
 * both as one new LeanCloud object of class "suggestion" through a background save whose result
 * arrives through an RxJava Observer. The two EditText fields are found once in onCreate and read
 * again by the submit listener on each tap. The back button closes the page at any time, and
 * nothing typed is kept.
 */
package com.tordevik.oldcamera.adActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tordevik.oldcamera.R;

import cn.leancloud.AVObject;

import common.util.ActivityUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 意见反馈页面
 */
public class SuggestionActivity extends FragmentActivity {

    /**
     * Both fields are null until onCreate runs findViewById, so they must not be read before that.
     */
    public EditText phoneInput;
    public EditText suggestionInput;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ActivityUtils.setStatusBarColor(this, "#FFFFFF");

        phoneInput = findViewById(R.id.etIphone);
        suggestionInput = findViewById(R.id.etContent);

        findViewById(R.id.btnCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is refused; nothing is trimmed, so input of spaces
                // alone passes both checks. The phone is checked first, so when both boxes are
                // empty only the phone toast shows.
                if(phoneInput.getText().toString().equals("")){
                    Toast.makeText(SuggestionActivity.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(suggestionInput.getText().toString().equals("")){
                    Toast.makeText(SuggestionActivity.this, "请输入您的意见反馈！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 将意见和手机号保存到 suggestion 表
                AVObject testObject = new AVObject("suggestion");
                // The keys "suggestion" and "phone" become the column names of the stored row.
                testObject.put("suggestion", suggestionInput.getText().toString());
                testObject.put("phone", phoneInput.getText().toString());
                // The page thanks the user and closes once the server has saved the row; a failed
                // save keeps the page and what was typed.
                testObject.saveInBackground().subscribe(new Observer<AVObject>() {
                    // The Disposable is not kept; the save runs on whether or not the page is
                    // still open.
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(AVObject avObject) {
                        // The objectId is assigned by the server, so it is only known in this
                        // callback.
                        System.out.println("保存成功。objectId："+avObject.getObjectId());
                        Toast.makeText(SuggestionActivity.this, "提交成功，感谢您的意见和建议!",Toast.LENGTH_LONG).show();
                        SuggestionActivity.this.finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Every failure gets the same network message, whatever its cause, and the
                        // page stays open so the user can tap submit again.
                        Toast.makeText(SuggestionActivity.this, "网络错误，请检查网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {}
                });
            }
        });

        // Closes the page without saving anything.
        findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestionActivity.this.finish();
            }
        });
    }
}

/*
 * Lets the user edit one line of text and hands it back to the caller through setResult under the
 * key "context". onCreate reads the starting text, the title and an optional length limit from
 * intent extras. The text watcher keeps a remaining-count label and a hard cap in step with that
 * limit. The right toolbar action runs the shared static validator and, for the "昵称" title, a
 * nickname pattern before returning; the back action finishes without a result.
 */
package com.elvolio.agent.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elvolio.agent.R;
import com.elvolio.agent.binding.ModifiedBinding;
import com.elvolio.agent.common.BaseActivity;
import com.elvolio.agent.widget.StringConverter;

public class EditModifyActivity extends BaseActivity implements View.OnClickListener {

    private ModifiedBinding binding;
    private String title = "编辑";
    /**
     * Zero means no limit: updateCount then skips the counter and onCreate skips truncation.
     */
    private int maxLength = 0;
    private String originalText;

    /**
     * Static, so one validator set through setValidator is seen by every instance and stays set
     * after this activity ends; null skips that check on submit.
     */
    public static StringConverter validator;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity itself rather than a child view hides the soft
        // keyboard, but only while some view has focus.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null) {
                hideKeyboard();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_modify);
        Intent intent = getIntent();
        originalText = intent.getStringExtra("edit_text");
        title = intent.getStringExtra("edit_title");//标题
        if ("昵称".equals(title)) {
            binding.modifiedText.setHint("昵称必须是1-15位中(英)文字符");
        }
        maxLength = intent.getIntExtra("max_length", 0);//最大字符个数
        initListeners();
        binding.toolbar.setCenterText(title);
        // A null or blank starting text leaves the edit box empty; the early return comes after
        // the listeners and toolbar title are set, so both still work.
        if (originalText == null || TextUtils.isEmpty(originalText.trim())) {
            if (originalText != null) {
                originalText = originalText.trim();
            }
            return;
        }
        originalText = originalText.trim();
        // Example: "  abcdefg " with max_length 5 trims to "abcdefg" and is cut to "abcde"; the
        // cursor is then placed at its end.
        if (originalText.length() > maxLength && maxLength > 0) {
            originalText = originalText.substring(0, maxLength);
        }
        binding.modifiedText.setText(originalText);
        binding.modifiedText.setSelection(originalText.length());
    }

    private void initListeners() {
        binding.toolbar.setOnClickListener(this);
        binding.modifiedText.addTextChangedListener(textWatcher);
    }

    public static void setValidator(StringConverter v){
        validator = v;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            updateCount();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };



    private void updateCount() {
        if (maxLength == 0) {
            return;
        }
        int num = maxLength - binding.modifiedText.getText().toString()
                .trim().length();
        binding.surplusNumText.setText(String.valueOf(num));
        // Example with maxLength 15 and 16 trimmed characters: num is -1, so the text is cut to 15
        // and set again. That fires the watcher once more, which rewrites the label as 0 and stops
        // there. setSelection(maxLength) is valid because the new text is exactly maxLength long.
        if (num < 0) {
            binding.modifiedText.setText(binding.modifiedText.getText().toString().trim().substring(0, maxLength));
            binding.modifiedText.setSelection(maxLength);
            Toast.makeText(this, "输入的内容已达到最大长度", Toast.LENGTH_SHORT).show();

        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_right:
                //数据正常提交,各个调用自己验证输入格式是否正确
                if(validator != null) {
                    // The validator sees the trimmed text and returns a message; any non-empty
                    // message is shown and stops the submit.
                    String error = validator.convert(binding.modifiedText.getText().toString().trim());
                    if(!error.equals("")){
                        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                hideKeyboard();
                // 修改用户昵称提交
                if ("昵称".equals(title)) {
                    // 验证昵称格式
                    boolean nick = binding.modifiedText.getText().toString()
                            .matches("^([\\u4e00-\\u9fa5]|[a-zA-Z]){1,15}$");
                    if (!nick) {
                        Toast.makeText(this, "无效的昵称", Toast.LENGTH_SHORT).show();
                        binding.modifiedText.setText("");
                        return;
                    }
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The returned value is untrimmed, unlike the text the validator checked.
                bundle.putString("context", binding.modifiedText.getText().toString());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);//回调
                finish();
                break;
        }


    }
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.modifiedText.getWindowToken(), 0);
    }
}

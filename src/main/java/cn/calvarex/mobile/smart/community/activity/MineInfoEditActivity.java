/*
 * Edits one text value for a caller. The "data" extra fills the field, and saving returns the
 * trimmed text under the same key with RESULT_OK. A true "mode" extra turns the field into a
 * six-line, top-aligned multi-line box.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.activity.base.BaseActivity;

public class MineInfoEditActivity extends BaseActivity {


    @BindView(R.id.mine_info_edit_text)
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info_edit);
        ButterKnife.bind(this);

        String data = getIntent().getStringExtra("data");
        editText.setText(data);
        if (getIntent().getBooleanExtra("mode", false)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setGravity(Gravity.TOP);
            editText.setSingleLine(false);
            editText.setLines(6);
        }
        // Places the cursor after the existing text, which requires a non-null "data" extra.
        editText.setSelection(data.length());

        showTopbarLeft(null);
        showTopbarTitle(null);
        showTopbarRight("保存");
    }

    @OnClick({R.id.topbar_left, R.id.topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbar_left:
                // Leaving here sets no result, so the caller sees a cancelled request and keeps
                // its old value.
                finish();
                break;
            case R.id.topbar_right:
                // The launching intent is reused as the result, so its other extras, such as mode,
                // go back too.
                Intent intent = getIntent();
                intent.putExtra("data", editText.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}

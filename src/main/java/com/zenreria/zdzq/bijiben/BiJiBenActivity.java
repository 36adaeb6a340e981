/*
 * Lets the user write a note with a title and a content field and store it as a new row in
 * tb_bijiben through NoteDbHelper. init shows an ad in the fl frame, opens the writable database
 * and sets up the top bar. Both buttons are handled by onclick: the save button stores the note
 * and the other button opens the saved-notes list. The helper opened in init is closed again in
 * onDestroy.
 */
package com.zenreria.zdzq.bijiben;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baipwhotvj.sbai.wmbhwzjttdh.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BiJiBenActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.bt_bjb)
    QMUIButton bt_bjb;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.edit_content)
    EditText edit_content;

    @BindView(R.id.btn_save)
    QMUIButton btn_save;


    /**
     * Set in initDatabase and used by saveNote for every insert; the helper is closed in
     * onDestroy.
     */
    NoteDbHelper dbHelper ;//数据库帮助类
    SQLiteDatabase database ;//数据库

    private void initDatabase() {

        dbHelper = new NoteDbHelper(this) ;//创建数据库帮助类对象
        database = dbHelper.getWritableDatabase() ;//获得数据库
    }
    private void initTopBar(){
        topbar.setTitle("笔记本");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void saveNote(){
        String title = edit_title.getText().toString().trim() ;
        String content = edit_content.getText().toString().trim() ;

        // Only content is required, so an empty title is stored as an empty string. The text is
        // trimmed first, so content made only of spaces is rejected as well.
        if(TextUtils.isEmpty(content)){
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        Time time = new Time() ;
        time.setToNow();
        // Time.month counts from 0, hence the +1. There is no zero padding, so month 2 and
        // monthDay 5 are written as the year followed by "/3/5".
        String mTime = time.year+"/"+(time.month+1)+"/"+time.monthDay ;

        ContentValues values = new ContentValues() ;
        // Titles need not be unique. The list screen deletes by _id, so each note is deleted on
        // its own.
        values.put("title", title);
        values.put("content", content);
        values.put("mtime", mTime);

        // No _id is supplied, so SQLite assigns the next row id to the integer primary key.
        database.insert("tb_bijiben", null, values);
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();

        // The fields are cleared before the list screen opens, so coming back shows an empty form.
        // The list screen reads the table again in its init, so the new note shows up there.
        edit_title.setText(null);
        edit_content.setText(null);
        Intent i = new Intent(this, BiJiBenCunChuActivity.class) ;
        startActivity(i);
    }

    @OnClick({R.id.bt_bjb, R.id.btn_save})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                saveNote();
                break;
            case R.id.bt_bjb:
                Intent i = new Intent(this, BiJiBenCunChuActivity.class) ;
                startActivity(i);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bi_ji_ben;
    }

    @Override
    protected void init() {
        showAd(fl);

        // This must run before any save, because saveNote uses database directly.
        initDatabase();
        initTopBar();
    }

    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }
}

/*
 * Lists every note in tb_bijiben. init sets up the top bar, opens the writable database and then
 * loads all rows into Note objects. Those objects go to a new BiJiBenAdapter that uses a vertical
 * LinearLayoutManager. Deletes are handled by the adapter's listeners, which open their own
 * helper; this activity's helper is closed in onDestroy.
 */
package com.zenreria.zdzq.bijiben;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baipwhotvj.sbai.wmbhwzjttdh.R;
import com.zenreria.zdzq.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class BiJiBenCunChuActivity extends BaseActivity {
    @BindView(R.id.recy_view)
    RecyclerView recy_view;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    NoteDbHelper dbHelper ;//数据库帮助类
    SQLiteDatabase database ;//数据库

    private void initDatabase(){
        dbHelper = new NoteDbHelper(this) ;
        database = dbHelper.getWritableDatabase() ;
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

    private void loadNotes(){
        List<Note> notes = new ArrayList<Note>() ;

        // There is no ORDER BY, so rows come back in whatever order SQLite returns them. The
        // cursor is closed after all rows have been copied into notes.
        Cursor cursor = database.rawQuery("select * from tb_bijiben", null) ;
        while(cursor.moveToNext()){
            // Column indices are looked up by name, so the column order set in NoteDbHelper does
            // not matter. _id is kept in the Note so that a delete can target exactly this row.
            long id = cursor.getLong(cursor.getColumnIndex("_id")) ;
            String title = cursor.getString(cursor.getColumnIndex("title")) ;
            String content = cursor.getString(cursor.getColumnIndex("content")) ;
            String mtime = cursor.getString(cursor.getColumnIndex("mtime")) ;

            notes.add(new Note(id, title, content, mtime)) ;
        }
        cursor.close();

        BiJiBenAdapter adapter = new BiJiBenAdapter(this, notes) ;
        recy_view.setLayoutManager(new LinearLayoutManager(this));
        recy_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bi_ji_ben_cun_chu;
    }

    @Override
    protected void init() {
        initTopBar();
        // This must come before loadNotes, which queries database.
        initDatabase();
        loadNotes();
    }

    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }
}

package com.zenreria.zdzq.bijiben;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 笔记本数据库帮助类，继承自SQLiteOpenHelper，负责创建笔记表。
 */
public class NoteDbHelper extends SQLiteOpenHelper {

    /**
     * A higher value calls onUpgrade, which is empty, so existing databases keep their old schema.
     */
    private static int DB_VERSION = 1 ;
    public NoteDbHelper(Context context) {
        super(context, "BiJiBen.db", null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite does not enforce the declared lengths. varchar gives the columns text affinity, so
        // a title such as "007" is kept as written.
        db.execSQL("create table tb_bijiben"
                +"(_id Integer primary key,title varchar (200),content varchar (2000),mtime varchar (50))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

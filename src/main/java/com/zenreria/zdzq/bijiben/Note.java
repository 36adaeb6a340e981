/*
 * Immutable snapshot of one note row: its id, title, body and modification time. The time is held
 * as an unparsed String.
 */
package com.zenreria.zdzq.bijiben;

/**
 * One row of tb_bijiben.
 */
public class Note {
    private final long id;
    private final String title;
    private final String content;
    private final String mtime;

    public Note(long id, String title, String content, String mtime) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.mtime = mtime;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMtime() {
        return mtime;
    }
}

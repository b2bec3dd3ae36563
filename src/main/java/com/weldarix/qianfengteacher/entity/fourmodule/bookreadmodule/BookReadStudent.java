/*
 * Student subtype with no fields of its own. Its own CREATOR lets Android rebuild parcels of this
 * type as BookReadStudent instead of plain Student, and it reads them through Student's Parcel
 * constructor.
 */
package com.weldarix.qianfengteacher.entity.fourmodule.bookreadmodule;

import android.os.Parcel;

import com.weldarix.qianfengteacher.data.Client.Student;

/**
 * The student of a book-read or hearing result.
 */
public class BookReadStudent extends Student {

    protected BookReadStudent(Parcel in) {
        super(in);
    }

    public static final Creator<BookReadStudent> CREATOR = new Creator<BookReadStudent>() {
        @Override
        public BookReadStudent createFromParcel(Parcel in) {
            return new BookReadStudent(in);
        }

        @Override
        public BookReadStudent[] newArray(int size) {
            return new BookReadStudent[size];
        }
    };
}

/*
 * Wraps one row of the membership list as either a super VIP entry holding a day count or a book
 * VIP entry holding a BookVipItem. The constructor used fixes the type, and the unused field keeps
 * its default of 0 or null.
 */
package com.weldarix.qianfengapp.adapter;

import com.weldarix.qianfengapp.entity.personalcentermodule.BookVipInfo;

public class VipItemWrapper {
    public static final int TYPE_SUPER_VIP = 0;
    public static final int TYPE_BOOK_VIP = 1;
    private int type = TYPE_SUPER_VIP;
    private BookVipInfo.BookVipItem bookVipItem;
    private int superVipDays;

    public VipItemWrapper(int superVipDays){
        this.superVipDays = superVipDays;
        type = TYPE_SUPER_VIP;
    }
    public VipItemWrapper(BookVipInfo.BookVipItem bookVipItem){
        type = TYPE_BOOK_VIP;
        this.bookVipItem = bookVipItem;
    }

    public int getType(){
        return type;
    }

    public BookVipInfo.BookVipItem getBookVipItem(){
        return bookVipItem;
    }

    public int getSuperVipDays(){
        return superVipDays;
    }
}

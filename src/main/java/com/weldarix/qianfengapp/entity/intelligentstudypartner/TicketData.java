package com.weldarix.qianfengapp.entity.intelligentstudypartner;

/**
 * Reply of the ticket request; errcode 0 is success and data is the ticket.
 */
public class TicketData {
    private int errcode;
    private String data;

    public int getErrcode() {
        return errcode;
    }

    public String getData() {
        return data;
    }
}

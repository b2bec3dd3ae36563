package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import com.weldarix.qianfengapp.entity.base.ServiceReply;

/**
 * Reply of the ticket request; errcode 0 is success and data is the ticket.
 */
public class TicketData extends ServiceReply<String> {
}

package com.weldarix.qianfengteacher.data.Client;

/**
 * The homework notice that the teacher sends into the class chat, as JSON text of a message: the
 * homework's id, name, schedule and unit.
 */
public class NotifyHomeworkEntity extends HomeworkBrief {
}

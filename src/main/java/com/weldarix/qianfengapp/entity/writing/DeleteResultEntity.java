package com.weldarix.qianfengapp.entity.writing;

/**
 * Reply of a record delete; errorCode 0 is success.
 */
public class DeleteResultEntity extends WritingReply {
}

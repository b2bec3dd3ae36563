package com.weldarix.qianfengapp.entity.personalcentermodule;

import com.weldarix.qianfengteacher.entity.transferclassmodule.GetClassTeacherEntry;

/**
 * The teacher found when searching a teacher's classes to join: the teacher record of a class reply.
 */
public class AddClassReturnTeacher extends GetClassTeacherEntry {
}

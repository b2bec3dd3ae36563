package com.weldarix.qianfengteacher.data.Client;

// This class is just helper to manage lessons.
public class ParentLesson extends Lesson {
}

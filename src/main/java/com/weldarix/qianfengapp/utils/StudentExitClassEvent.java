/*
 * Field-less marker type; the class has no state or logic.
 */
package com.weldarix.qianfengapp.utils;

public class StudentExitClassEvent {

    public StudentExitClassEvent(){

    }
}

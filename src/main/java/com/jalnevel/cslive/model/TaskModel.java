/*
 * Public subject id and name; SUBJECT_NULL equals 0, an unset subjectId's default.
 */
package com.jalnevel.cslive.model;

public class TaskModel {

    public static final int SUBJECT_NULL=0;


    public int subjectId;
    public String subjectName;
}

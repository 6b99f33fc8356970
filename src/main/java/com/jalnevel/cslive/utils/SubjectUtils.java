/*
 * Holds process-wide, static selection state: the current knowledge point, sign-up id, message
 * count, a permanent and a temporary subject id, and the loaded subject catalog as both a map and
 * a list. Callers write through the setters and read back anywhere. The subject-keyed lookups at
 * the bottom resolve a subject id against the map and fall back to 0 or an empty string when the
 * id was never put in it.
 */
package com.jalnevel.cslive.utils;

import com.jalnevel.cslive.model.SubjectModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class SubjectUtils {

    /**
     * Placeholder returned by getKnowledgePointId until a caller sets a real id.
     */
    private static String sKnowledgePointId = "no knowledge id";

    private static String sKnowledgePointName = "";

    private static int sSubjectId = 0;

    /**
     * 临时学科id，大于0时优先于sSubjectId
     */
    private static int sTmpSubjectId = 0;

    private static int signUpId = 0;

    private static int msgCount = 0;

    /**
     * Insertion-ordered, so iterating the map yields subjects in the order they were put in.
     */
    private static Map<Integer, SubjectModel> sSubjectMap = new LinkedHashMap<>();

    private static ArrayList<SubjectModel> sSubjectList = new ArrayList<>();

    public static void setKnowledgePointId(String id) {
        sKnowledgePointId = id;
    }

    public static String getKnowledgePointId() {
        return sKnowledgePointId;
    }

    public static void setKnowledgePointName(String name) {
        sKnowledgePointName = name;
    }

    public static String getKnowledgePointName() {
        return sKnowledgePointName;
    }


    public static int getSignUp() {
        return signUpId;
    }

    public static void setSignId(int id) {
        signUpId = id;
    }

    public static int getMsgCount() {
        return msgCount;
    }

    public static void setMsgCount(int num) {
        msgCount = num;
    }


    /**
     * Temporary id wins only while positive, e.g. tmp 5 and subject 3 give 5, and tmp 0 gives 3,
     * so setting tmp back to 0 restores the permanent subject.
     */
    public static int getRealSubjectId() {
        return sTmpSubjectId > 0 ? sTmpSubjectId : sSubjectId;
    }


    public static int getTmpSubjectId() {
        return sTmpSubjectId;
    }

    public static int getSubjectId() {
        return sSubjectId;
    }

    public static void setsTmpSubjectId(int id) {
        sTmpSubjectId = id;
    }

    public static void setSubjectId(int id) {
        sSubjectId = id;
    }


    /**
     * Returns the live map itself, so entries callers add or remove here are what the lookups
     * below see.
     */
    public static Map<Integer, SubjectModel> getSubjectMap() {
        return sSubjectMap;
    }

    public static ArrayList<SubjectModel> getsSubjectList() {
        return sSubjectList;
    }

    public static int getSubjectBookVersion(int subjectId) {
        SubjectModel subject = getSubjectMap().get(subjectId);
        return subject != null ? subject.getVersionId() : 0;
    }

    public static String getSubjectName(int subjectId) {
        SubjectModel subject = getSubjectMap().get(subjectId);
        return subject != null ? subject.getNAME() : "";
    }

    /**
     * Builds "ID_version_name" from the stored model, e.g. ID 3, version 7, name "Math" gives
     * "3_7_Math"; an unknown id yields "".
     */
    public static String getCacheKnowledgeKey(int subjectId) {
        SubjectModel subject = getSubjectMap().get(subjectId);
        return subject != null ? subject.getID() + "_" + subject.getVersionId() + "_" + subject.getNAME() : "";
    }
}

package com.jalnevel.cslive.model;

/**
 * A subject with the id of its textbook version.
 */
public class SubjectModel {
    private int ID;
    private String NAME;
    private int versionId;

    public int getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public int getVersionId() {
        return versionId;
    }
}

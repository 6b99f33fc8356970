/*
 * Holds one course record, built directly through the public no-argument constructor or rebuilt
 * from a Parcel via CREATOR. The Parcel constructor and writeToParcel must agree on field order,
 * which differs from declaration order: checkedFlag travels right after UPDATE_TIME, before
 * rowCount. Getters and setters only read and replace fields.
 */
package com.jalnevel.cslive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseListModel implements Parcelable {
    private String ALIAS;
    private String CREATE_TIME;
    private String DESCRIPTION;
    /**
     * GRADE_ID and ID are ints here, while SUBJECT_ID stays a String.
     */
    private int GRADE_ID;
    private int ID;
    private int LEARNDEP_ID;
    private String NAME;
    private int SORT_ID;
    private int STATUS;
    private String SUBJECT_ID;
    private String TIKU_SUBJECT_CODE;
    private String UPDATE_TIME;
    private int rowCount;
    private int rowStart;
    private String sortColumn;
    /**
     * An int flag, not a boolean; it defaults to 0, and only parcelling and its accessors touch it
     * here.
     */
    private int checkedFlag;

    /**
     * Leaves every int at 0 and every String null; parcelling such an instance writes those
     * defaults unchanged.
     */
    public CourseListModel() {
    }

    /**
     * Reads in write order, not declaration order: after UPDATE_TIME comes checkedFlag, then
     * rowCount and rowStart. If writeToParcel moved checkedFlag to the end, this read would put
     * the rowCount value into checkedFlag and shift every later field.
     */
    protected CourseListModel(Parcel in) {
        ALIAS = in.readString();
        CREATE_TIME = in.readString();
        DESCRIPTION = in.readString();
        GRADE_ID = in.readInt();
        ID = in.readInt();
        LEARNDEP_ID = in.readInt();
        NAME = in.readString();
        SORT_ID = in.readInt();
        STATUS = in.readInt();
        SUBJECT_ID = in.readString();
        TIKU_SUBJECT_CODE = in.readString();
        UPDATE_TIME = in.readString();
        checkedFlag = in.readInt();
        rowCount = in.readInt();
        rowStart = in.readInt();
        sortColumn = in.readString();
    }

    /**
     * Android needs this field under this exact name to unparcel; newArray returns an array of
     * nulls for the caller to fill.
     */
    public static final Creator<CourseListModel> CREATOR = new Creator<CourseListModel>() {
        @Override
        public CourseListModel createFromParcel(Parcel in) {
            return new CourseListModel(in);
        }

        @Override
        public CourseListModel[] newArray(int size) {
            return new CourseListModel[size];
        }
    };

    public String getALIAS() {
        return ALIAS;
    }

    public void setALIAS(String ALIAS) {
        this.ALIAS = ALIAS;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public int getGRADE_ID() {
        return GRADE_ID;
    }

    public void setGRADE_ID(int GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getLEARNDEP_ID() {
        return LEARNDEP_ID;
    }

    public void setLEARNDEP_ID(int LEARNDEP_ID) {
        this.LEARNDEP_ID = LEARNDEP_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getSORT_ID() {
        return SORT_ID;
    }

    public void setSORT_ID(int SORT_ID) {
        this.SORT_ID = SORT_ID;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getSUBJECT_ID() {
        return SUBJECT_ID;
    }

    public void setSUBJECT_ID(String SUBJECT_ID) {
        this.SUBJECT_ID = SUBJECT_ID;
    }

    public String getTIKU_SUBJECT_CODE() {
        return TIKU_SUBJECT_CODE;
    }

    public void setTIKU_SUBJECT_CODE(String TIKU_SUBJECT_CODE) {
        this.TIKU_SUBJECT_CODE = TIKU_SUBJECT_CODE;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public int getCheckedFlag() {
        return checkedFlag;
    }

    public void setCheckedFlag(int checkedFlag) {
        this.checkedFlag = checkedFlag;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getRowStart() {
        return rowStart;
    }

    public void setRowStart(int rowStart) {
        this.rowStart = rowStart;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    @Override
    public int describeContents() {
        // Zero: the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence: three strings, three ints, a string, two ints, three strings, then
        // checkedFlag, rowCount and rowStart as ints, and sortColumn last.
        dest.writeString(ALIAS);
        dest.writeString(CREATE_TIME);
        dest.writeString(DESCRIPTION);
        dest.writeInt(GRADE_ID);
        dest.writeInt(ID);
        dest.writeInt(LEARNDEP_ID);
        dest.writeString(NAME);
        dest.writeInt(SORT_ID);
        dest.writeInt(STATUS);
        dest.writeString(SUBJECT_ID);
        dest.writeString(TIKU_SUBJECT_CODE);
        dest.writeString(UPDATE_TIME);
        // Must stay in this slot to match the read right after UPDATE_TIME.
        dest.writeInt(checkedFlag);
        dest.writeInt(rowCount);
        dest.writeInt(rowStart);
        dest.writeString(sortColumn);
    }
}

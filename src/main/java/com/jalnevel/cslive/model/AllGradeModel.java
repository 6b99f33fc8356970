/*
 * Holds one grade record and moves it between Android components as a Parcel. The only constructor
 * reads fields from a Parcel in exactly the order writeToParcel writes them, and CREATOR is the
 * hook Android uses to call it. The getters and setters just read and replace fields. Adding or
 * reordering a field means changing both methods at the same position.
 */
package com.jalnevel.cslive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AllGradeModel implements Parcelable {
    private String ALIAS;
    private String CREATE_TIME;
    private String DESCRIPTION;
    /**
     * GRADE_ID and ID are Strings here, unlike the int ids of CourseListModel, so the two models'
     * ids need conversion to compare.
     */
    private String GRADE_ID;
    private String ID;
    private int LEARNDEP_ID;
    private String NAME;
    private int SORT_ID;
    private int STATUS;
    private String TIKU_DIVISION_CODE;
    private String UPDATE_TIME;
    /**
     * rowCount, rowStart and sortColumn are parcelled like the other fields; nothing in this class
     * reads them.
     */
    private int rowCount;
    private int rowStart;
    private String sortColumn;

    /**
     * Reads strictly in sequence: the sixth read is an int into LEARNDEP_ID, matching the sixth
     * write; reading a string where an int was written would misalign every later field.
     */
    protected AllGradeModel(Parcel in) {
        ALIAS = in.readString();
        CREATE_TIME = in.readString();
        DESCRIPTION = in.readString();
        GRADE_ID = in.readString();
        ID = in.readString();
        LEARNDEP_ID = in.readInt();
        NAME = in.readString();
        SORT_ID = in.readInt();
        STATUS = in.readInt();
        TIKU_DIVISION_CODE = in.readString();
        UPDATE_TIME = in.readString();
        rowCount = in.readInt();
        rowStart = in.readInt();
        sortColumn = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates a
     * typed array of nulls.
     */
    public static final Creator<AllGradeModel> CREATOR = new Creator<AllGradeModel>() {
        @Override
        public AllGradeModel createFromParcel(Parcel in) {
            return new AllGradeModel(in);
        }

        @Override
        public AllGradeModel[] newArray(int size) {
            return new AllGradeModel[size];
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

    public String getGRADE_ID() {
        return GRADE_ID;
    }

    public void setGRADE_ID(String GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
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

    public String getTIKU_DIVISION_CODE() {
        return TIKU_DIVISION_CODE;
    }

    public void setTIKU_DIVISION_CODE(String TIKU_DIVISION_CODE) {
        this.TIKU_DIVISION_CODE = TIKU_DIVISION_CODE;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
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
        // Write order must mirror the Parcel constructor: five strings, an int, a string, two
        // ints, two strings, two ints, then a string.
        dest.writeString(ALIAS);
        dest.writeString(CREATE_TIME);
        dest.writeString(DESCRIPTION);
        dest.writeString(GRADE_ID);
        dest.writeString(ID);
        dest.writeInt(LEARNDEP_ID);
        dest.writeString(NAME);
        dest.writeInt(SORT_ID);
        dest.writeInt(STATUS);
        dest.writeString(TIKU_DIVISION_CODE);
        dest.writeString(UPDATE_TIME);
        dest.writeInt(rowCount);
        dest.writeInt(rowStart);
        dest.writeString(sortColumn);
    }
}

/*
 * A version record holding text fields, int flags, a version code and paging fields (rowCount,
 * rowStart, sortColumn), each with a getter and setter. It round-trips through an Android Parcel.
 * writeToParcel emits every field in one sequence, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same sequence. The public no-arg constructor gives an empty
 * instance to fill through setters.
 */
package com.jalnevel.cslive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionModel implements Parcelable {

    /**
     * CREATE_TIME : string
     * DIR : string
     * DRSC : string
     * FORCED : 0
     * ID : 0
     * NAME : string
     * PLAT_TYPE : 0
     * SORT_ID : 0
     * STATUS : 0
     * SYS_TYPE : 0
     * UPDATE_TIME : string
     * VERSION_CODE : string
     */

    private String CREATE_TIME;
    private String DIR;
    private String DRSC;
    private int FORCED;
    private int ID;
    private String NAME;
    private int PLAT_TYPE;
    private int SORT_ID;
    private int STATUS;
    private int SYS_TYPE;
    private String UPDATE_TIME;
    private String VERSION_CODE;
    /**
     * These paging fields are not among the keys listed in the comment above, yet they are
     * parceled like the rest.
     */
    private int rowCount;
    private int rowStart;
    private String sortColumn;


    /**
     * Must read fields in the same order and with the same types that writeToParcel writes them. A
     * mismatch would shift every later value into the wrong field.
     */
    protected VersionModel(Parcel in) {
        CREATE_TIME = in.readString();
        DIR = in.readString();
        DRSC = in.readString();
        FORCED = in.readInt();
        ID = in.readInt();
        NAME = in.readString();
        PLAT_TYPE = in.readInt();
        SORT_ID = in.readInt();
        STATUS = in.readInt();
        SYS_TYPE = in.readInt();
        UPDATE_TIME = in.readString();
        VERSION_CODE = in.readString();
        rowCount = in.readInt();
        rowStart = in.readInt();
        sortColumn = in.readString();
    }

    /**
     * Leaves every String null and every int 0 until the setters are called.
     */
    public VersionModel() {
    }

    /**
     * The static field Android uses to unmarshal VersionModel. newArray returns an array with
     * every slot null.
     */
    public static final Creator<VersionModel> CREATOR = new Creator<VersionModel>() {
        @Override
        public VersionModel createFromParcel(Parcel in) {
            return new VersionModel(in);
        }

        @Override
        public VersionModel[] newArray(int size) {
            return new VersionModel[size];
        }
    };

    /**
     * Each accessor below reads or assigns one field directly, with no checks; String setters
     * accept null.
     */
    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getDIR() {
        return DIR;
    }

    public void setDIR(String DIR) {
        this.DIR = DIR;
    }

    public String getDRSC() {
        return DRSC;
    }

    public void setDRSC(String DRSC) {
        this.DRSC = DRSC;
    }

    public int getFORCED() {
        return FORCED;
    }

    public void setFORCED(int FORCED) {
        this.FORCED = FORCED;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getPLAT_TYPE() {
        return PLAT_TYPE;
    }

    public void setPLAT_TYPE(int PLAT_TYPE) {
        this.PLAT_TYPE = PLAT_TYPE;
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

    public int getSYS_TYPE() {
        return SYS_TYPE;
    }

    public void setSYS_TYPE(int SYS_TYPE) {
        this.SYS_TYPE = SYS_TYPE;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public String getVERSION_CODE() {
        return VERSION_CODE;
    }

    public void setVERSION_CODE(String VERSION_CODE) {
        this.VERSION_CODE = VERSION_CODE;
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

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Each field is written in declaration order, strings with
     * writeString and ints with writeInt, matching the reads in the Parcel constructor one for
     * one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CREATE_TIME);
        dest.writeString(DIR);
        dest.writeString(DRSC);
        dest.writeInt(FORCED);
        dest.writeInt(ID);
        dest.writeString(NAME);
        dest.writeInt(PLAT_TYPE);
        dest.writeInt(SORT_ID);
        dest.writeInt(STATUS);
        dest.writeInt(SYS_TYPE);
        dest.writeString(UPDATE_TIME);
        dest.writeString(VERSION_CODE);
        // The paging fields go last, so the constructor reads them after VERSION_CODE.
        dest.writeInt(rowCount);
        dest.writeInt(rowStart);
        dest.writeString(sortColumn);
    }
}

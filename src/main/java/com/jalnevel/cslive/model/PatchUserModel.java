/*
 * Holds one user record as plain mutable fields and lets it cross Android component boundaries by
 * implementing Parcelable. Values arrive in one of two ways: through the no-argument constructor
 * and the setters, or through the Parcel constructor, which CREATOR calls when the platform
 * unflattens an instance. writeToParcel and the Parcel constructor share an implicit contract.
 * Both walk the fields in the same fixed sequence, with matching int, String and byte calls,
 * because the stream carries no field names or tags. The class does no validation, and toString
 * renders the fields as text for inspection.
 */
package com.jalnevel.cslive.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances are mutable and have no synchronization, so an object shared across threads needs
 * outside coordination; every setter stores its argument as given, including null.
 */
public class PatchUserModel implements Parcelable{
    /**
     * Upper-case and camel-case fields are handled the same way: each has a getter and setter and
     * a fixed slot in the parcel sequence. Until set or read from a parcel, int fields are 0,
     * String fields are null and the boolean is false.
     */
    private int ACTIVITY_ID;
    private int AREA_ID;
    private String BIRTHDAY;
    private int CHANNEL_ONE;
    private int CHANNEL_TWO;
    private int CITY_ID;
    private String CLAZZ;
    private String CREATE_TIME;
    private String EMAIL;
    private int GRADE_ID;
    private String HEAD_IMG;
    private int ID;
    private int IS_VIP;
    private int LOGIN_TYPE;
    private String NAME;
    private String NICKNAME;
    private String PASSWORD;
    private String PHONE;
    private int PROVINCE_ID;
    private int SCHOOL_ID;
    private int SEX;
    private int STATUS;
    private String STU_NUM;
    private int STYLE;
    private String USERNAME;
    private String VIP_END_TIME;
    private String VIP_START_TIME;
    private int answerTime;
    private String areaName;
    private String avatar;
    private String cityName;
    private int classId;
    private String className;
    private String className1;
    private String classRecordUuid;
    private String gradeName;
    private int is_class;
    private String nameFristChar;
    private String provinceName;
    private String pushPort;
    private String pwd;
    private String schoolName;
    private String serverIp;
    private String serverPort;
    private int teacherId;
    /**
     * This is the only boolean field, and it travels through the parcel as a single byte, 1 for
     * true and 0 for false.
     */
    private boolean unSubmit;
    private int versionId;
    private String versionName;
    private String QQ;
    private String SIGNATURE;

    /**
     * Leaves every field at its Java default (0, null or false), for callers that build an
     * instance by hand and fill it through the setters.
     */
    public PatchUserModel(){

    }


    /**
     * Rebuilds an instance from a parcel written by writeToParcel. The reads must mirror that
     * method call for call and type for type, because a Parcel keeps only a read position and no
     * field names. If a field is added, removed or reordered in one method but not the other,
     * every later field is read from the wrong position and comes back shifted or garbled. The
     * constructor is protected and is reached through CREATOR.
     */
    protected PatchUserModel(Parcel in) {
        // The order is part of the format: ACTIVITY_ID comes first and SIGNATURE last, exactly as
        // writeToParcel emits them.
        ACTIVITY_ID = in.readInt();
        AREA_ID = in.readInt();
        BIRTHDAY = in.readString();
        CHANNEL_ONE = in.readInt();
        CHANNEL_TWO = in.readInt();
        CITY_ID = in.readInt();
        CLAZZ = in.readString();
        CREATE_TIME = in.readString();
        EMAIL = in.readString();
        GRADE_ID = in.readInt();
        HEAD_IMG = in.readString();
        ID = in.readInt();
        IS_VIP = in.readInt();
        LOGIN_TYPE = in.readInt();
        NAME = in.readString();
        NICKNAME = in.readString();
        PASSWORD = in.readString();
        PHONE = in.readString();
        PROVINCE_ID = in.readInt();
        SCHOOL_ID = in.readInt();
        SEX = in.readInt();
        STATUS = in.readInt();
        STU_NUM = in.readString();
        STYLE = in.readInt();
        USERNAME = in.readString();
        VIP_END_TIME = in.readString();
        VIP_START_TIME = in.readString();
        answerTime = in.readInt();
        areaName = in.readString();
        avatar = in.readString();
        cityName = in.readString();
        classId = in.readInt();
        className = in.readString();
        className1 = in.readString();
        classRecordUuid = in.readString();
        gradeName = in.readString();
        is_class = in.readInt();
        nameFristChar = in.readString();
        provinceName = in.readString();
        pushPort = in.readString();
        pwd = in.readString();
        schoolName = in.readString();
        serverIp = in.readString();
        serverPort = in.readString();
        teacherId = in.readInt();
        // Any nonzero byte reads as true. writeToParcel writes only 1 or 0, so true round-trips as
        // 1 and false as 0.
        unSubmit = in.readByte() != 0;
        versionId = in.readInt();
        versionName = in.readString();
        QQ = in.readString();
        SIGNATURE = in.readString();
    }

    /**
     * The platform finds this field by the name CREATOR when unparcelling, so it must stay public,
     * static and under this name.
     */
    public static final Creator<PatchUserModel> CREATOR = new Creator<PatchUserModel>() {
        @Override
        public PatchUserModel createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which advances the parcel's read position past
            // every field of this one object, leaving it at the start of whatever follows.
            return new PatchUserModel(in);
        }

        @Override
        public PatchUserModel[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for code that
            // unparcels a typed array of these objects.
            return new PatchUserModel[size];
        }
    };

    /**
     * The accessors below are direct field access with no checks. A setter accepts any value,
     * including null or negative numbers. A String getter returns null when the field was never
     * set or when a null was parcelled.
     */
    public int getACTIVITY_ID() {
        return ACTIVITY_ID;
    }

    public void setACTIVITY_ID(int ACTIVITY_ID) {
        this.ACTIVITY_ID = ACTIVITY_ID;
    }

    public int getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(int AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(String BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }

    public int getCHANNEL_ONE() {
        return CHANNEL_ONE;
    }

    public void setCHANNEL_ONE(int CHANNEL_ONE) {
        this.CHANNEL_ONE = CHANNEL_ONE;
    }

    public int getCHANNEL_TWO() {
        return CHANNEL_TWO;
    }

    public void setCHANNEL_TWO(int CHANNEL_TWO) {
        this.CHANNEL_TWO = CHANNEL_TWO;
    }

    public int getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(int CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getCLAZZ() {
        return CLAZZ;
    }

    public void setCLAZZ(String CLAZZ) {
        this.CLAZZ = CLAZZ;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public int getGRADE_ID() {
        return GRADE_ID;
    }

    public void setGRADE_ID(int GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }

    public String getHEAD_IMG() {
        return HEAD_IMG;
    }

    public void setHEAD_IMG(String HEAD_IMG) {
        this.HEAD_IMG = HEAD_IMG;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getIS_VIP() {
        return IS_VIP;
    }

    public void setIS_VIP(int IS_VIP) {
        this.IS_VIP = IS_VIP;
    }

    public int getLOGIN_TYPE() {
        return LOGIN_TYPE;
    }

    public void setLOGIN_TYPE(int LOGIN_TYPE) {
        this.LOGIN_TYPE = LOGIN_TYPE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public int getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(int PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    public int getSCHOOL_ID() {
        return SCHOOL_ID;
    }

    public void setSCHOOL_ID(int SCHOOL_ID) {
        this.SCHOOL_ID = SCHOOL_ID;
    }

    public int getSEX() {
        return SEX;
    }

    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTU_NUM() {
        return STU_NUM;
    }

    public void setSTU_NUM(String STU_NUM) {
        this.STU_NUM = STU_NUM;
    }

    public int getSTYLE() {
        return STYLE;
    }

    public void setSTYLE(int STYLE) {
        this.STYLE = STYLE;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getVIP_END_TIME() {
        return VIP_END_TIME;
    }

    public void setVIP_END_TIME(String VIP_END_TIME) {
        this.VIP_END_TIME = VIP_END_TIME;
    }

    public String getVIP_START_TIME() {
        return VIP_START_TIME;
    }

    public void setVIP_START_TIME(String VIP_START_TIME) {
        this.VIP_START_TIME = VIP_START_TIME;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName1() {
        return className1;
    }

    public void setClassName1(String className1) {
        this.className1 = className1;
    }

    public String getClassRecordUuid() {
        return classRecordUuid;
    }

    public void setClassRecordUuid(String classRecordUuid) {
        this.classRecordUuid = classRecordUuid;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getIs_class() {
        return is_class;
    }

    public void setIs_class(int is_class) {
        this.is_class = is_class;
    }

    public String getNameFristChar() {
        return nameFristChar;
    }

    public void setNameFristChar(String nameFristChar) {
        this.nameFristChar = nameFristChar;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getPushPort() {
        return pushPort;
    }

    public void setPushPort(String pushPort) {
        this.pushPort = pushPort;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    /**
     * The boolean getter uses the is prefix and returns false on a fresh instance.
     */
    public boolean isUnSubmit() {
        return unSubmit;
    }

    public void setUnSubmit(boolean unSubmit) {
        this.unSubmit = unSubmit;
    }

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }

    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
    }

    /**
     * Builds a one-line dump in declaration order. String fields are wrapped in single quotes,
     * while numbers and the boolean are not. A null String prints as 'null' inside the quotes, so
     * an unset value and the literal text null look the same. Example: on a new instance after
     * setID(7) and setNAME("a"), the output contains ID=7, NAME='a' and BIRTHDAY='null'.
     */
    @Override
    public String toString() {
        return "PatchUserModel{" +
                "ACTIVITY_ID=" + ACTIVITY_ID +
                ", AREA_ID=" + AREA_ID +
                ", BIRTHDAY='" + BIRTHDAY + '\'' +
                ", CHANNEL_ONE=" + CHANNEL_ONE +
                ", CHANNEL_TWO=" + CHANNEL_TWO +
                ", CITY_ID=" + CITY_ID +
                ", CLAZZ='" + CLAZZ + '\'' +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", EMAIL='" + EMAIL + '\'' +
                ", GRADE_ID=" + GRADE_ID +
                ", HEAD_IMG='" + HEAD_IMG + '\'' +
                ", ID=" + ID +
                ", IS_VIP=" + IS_VIP +
                ", LOGIN_TYPE=" + LOGIN_TYPE +
                ", NAME='" + NAME + '\'' +
                ", NICKNAME='" + NICKNAME + '\'' +
                ", PASSWORD='" + PASSWORD + '\'' +
                ", PHONE='" + PHONE + '\'' +
                ", PROVINCE_ID=" + PROVINCE_ID +
                ", SCHOOL_ID=" + SCHOOL_ID +
                ", SEX=" + SEX +
                ", STATUS=" + STATUS +
                ", STU_NUM='" + STU_NUM + '\'' +
                ", STYLE=" + STYLE +
                ", USERNAME='" + USERNAME + '\'' +
                ", VIP_END_TIME='" + VIP_END_TIME + '\'' +
                ", VIP_START_TIME='" + VIP_START_TIME + '\'' +
                ", answerTime=" + answerTime +
                ", areaName='" + areaName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", cityName='" + cityName + '\'' +
                ", classId=" + classId +
                ", className='" + className + '\'' +
                ", className1='" + className1 + '\'' +
                ", classRecordUuid='" + classRecordUuid + '\'' +
                ", gradeName='" + gradeName + '\'' +
                ", is_class=" + is_class +
                ", nameFristChar='" + nameFristChar + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", pushPort='" + pushPort + '\'' +
                ", pwd='" + pwd + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", serverIp='" + serverIp + '\'' +
                ", serverPort='" + serverPort + '\'' +
                ", teacherId=" + teacherId +
                ", unSubmit=" + unSubmit +
                ", versionId=" + versionId +
                ", versionName='" + versionName + '\'' +
                ", QQ='" + QQ + '\'' +
                ", SIGNATURE='" + SIGNATURE + '\'' +
                '}';
    }

    /**
     * Returns 0 because the flattened form holds no file descriptors, only ints, Strings and one
     * byte.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed sequence the Parcel constructor reads. The flags argument is
     * not consulted, so the output is the same in every context. A null String is written with a
     * null marker and read back as null, so String fields need no null checks here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first entries write int, int, String, and the constructor reads int, int, String at
        // the same positions. That type pattern must keep matching entry for entry down to the
        // last one.
        dest.writeInt(ACTIVITY_ID);
        dest.writeInt(AREA_ID);
        dest.writeString(BIRTHDAY);
        dest.writeInt(CHANNEL_ONE);
        dest.writeInt(CHANNEL_TWO);
        dest.writeInt(CITY_ID);
        dest.writeString(CLAZZ);
        dest.writeString(CREATE_TIME);
        dest.writeString(EMAIL);
        dest.writeInt(GRADE_ID);
        dest.writeString(HEAD_IMG);
        dest.writeInt(ID);
        dest.writeInt(IS_VIP);
        dest.writeInt(LOGIN_TYPE);
        dest.writeString(NAME);
        dest.writeString(NICKNAME);
        dest.writeString(PASSWORD);
        dest.writeString(PHONE);
        dest.writeInt(PROVINCE_ID);
        dest.writeInt(SCHOOL_ID);
        dest.writeInt(SEX);
        dest.writeInt(STATUS);
        dest.writeString(STU_NUM);
        dest.writeInt(STYLE);
        dest.writeString(USERNAME);
        dest.writeString(VIP_END_TIME);
        dest.writeString(VIP_START_TIME);
        dest.writeInt(answerTime);
        dest.writeString(areaName);
        dest.writeString(avatar);
        dest.writeString(cityName);
        dest.writeInt(classId);
        dest.writeString(className);
        dest.writeString(className1);
        dest.writeString(classRecordUuid);
        dest.writeString(gradeName);
        dest.writeInt(is_class);
        dest.writeString(nameFristChar);
        dest.writeString(provinceName);
        dest.writeString(pushPort);
        dest.writeString(pwd);
        dest.writeString(schoolName);
        dest.writeString(serverIp);
        dest.writeString(serverPort);
        dest.writeInt(teacherId);
        // Encodes the boolean as 1 or 0 so that the constructor's nonzero test restores it.
        dest.writeByte((byte) (unSubmit ? 1 : 0));
        dest.writeInt(versionId);
        dest.writeString(versionName);
        dest.writeString(QQ);
        // SIGNATURE is the last write. A new field appended after it, and read last in the
        // constructor, leaves the positions of all earlier fields unchanged.
        dest.writeString(SIGNATURE);
    }
}

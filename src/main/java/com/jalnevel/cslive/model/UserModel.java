/*
 * A plain data holder for one user record: ids, names, location, class, VIP and server fields,
 * each with a getter and setter. Instances are built through the Parcel constructor, which CREATOR
 * calls when Android unmarshals a UserModel. The constructor fills every field except id from the
 * Parcel in one fixed sequence, and that sequence is the layout any parceled UserModel must
 * follow. Once built, the object is changed only through its setters, which apply no checks.
 */
package com.jalnevel.cslive.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModel implements Parcelable {

    /**
     * A String, separate from the int ID field below. The Parcel constructor never reads it, so it
     * stays null until setId is called.
     */
    private String  id; // 用户ID
    /**
     * The Parcel constructor assigns this after the initializer runs, so the -1 holds only until
     * the constructor reads the room number.
     */
    private int myRoomNum = -1;  // 房间号
    /**
     * The constructor overwrites this empty-string default with readString, which can return null.
     */
    private String userSig = ""; // 用户签名票据
    private int ACTIVITY_ID; //活动ID
    private int AREA_ID; //区县ID
    private String BIRTHDAY; //出生日期
    private int CHANNEL_ONE; //渠道一
    private int CHANNEL_TWO; //渠道二
    private int CITY_ID; //城市ID
    private String CLAZZ; //班级
    private String CREATE_TIME; //创建时间
    private String EMAIL; //邮箱
    /**
     * Unlike the other *_ID fields this is a String, and toString prints it without quotes.
     */
    private String  GRADE_ID; // 年级ID
    private String HEAD_IMG; //头像
    /**
     * An int, distinct from the String id field; getID and getId reach different fields.
     */
    private int ID; //用户ID
    private int IS_VIP; //是否VIP
    private int LOGIN_TYPE; //登录方式
    private String NAME; //姓名
    private String NICKNAME; //昵称
    private String PASSWORD; //用户密码
    private String PHONE; //电话
    private int PROVINCE_ID; //省份
    private int SCHOOL_ID; //学校ID
    private int SEX; //性别
    private int STATUS; //状态
    private String STU_NUM; //学号
    private int STYLE; //用户类别
    private String USERNAME; //用户名
    private String VIP_END_TIME; //vip结束时间
    private String VIP_START_TIME; //vip开始时间
    private int answerTime; //答疑时长
    private String areaName; //区县
    private String avatar; //学生头像
    private String cityName; //城市
    private int classId; //班级id 班级号
    private String className; //用户所在班级名称
    private String className1; //用户所在班级名称
    private String classRecordUuid; //课次uuid
    private String gradeName; //年级
    private int is_class; //是否有班课
    private String nameFristChar; //名字的首字母
    private String provinceName; //省份
    private String pushPort; //消息推送地址
    private String pwd; //新密码
    private String schoolName; //学校
    private String serverIp; //数据服务地址
    private String serverPort; //数据服务端口
    private int teacherId; //老师id
    /**
     * In the Parcel this travels as a single byte rather than as a boolean.
     */
    private boolean unSubmit; //是否存在未完成评价记录
    private int versionId; //教材版本Id
    private String versionName; //教材版本
    private String QQ; //qq
    private String SIGNATURE; //用户签名
    private int id_status; //身份证信息是否完善
    private int vipId; //vip等级


    /**
     * Reads each value in exactly this order and with these types (int, String or byte). Data for
     * this class must be written in the same sequence. One value out of place shifts every later
     * read, so strings and ints would land in the wrong fields. The only constructor declared
     * takes a Parcel, so a new instance always starts from parceled data.
     */
    protected UserModel(Parcel in) {
        ACTIVITY_ID = in.readInt();
        AREA_ID = in.readInt();
        BIRTHDAY = in.readString();
        CHANNEL_ONE = in.readInt();
        CHANNEL_TWO = in.readInt();
        CITY_ID = in.readInt();
        CLAZZ = in.readString();
        CREATE_TIME = in.readString();
        EMAIL = in.readString();
        GRADE_ID = in.readString();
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
        // Any nonzero byte becomes true: 1 gives true, 0 gives false.
        unSubmit = in.readByte() != 0;
        versionId = in.readInt();
        versionName = in.readString();
        QQ = in.readString();
        SIGNATURE = in.readString();
        id_status = in.readInt();
        // myRoomNum and userSig are declared near the top but read last. Their position in the
        // Parcel follows this read order, not the declaration order.
        myRoomNum = in.readInt();
        vipId = in.readInt();
        userSig = in.readString();
    }



    /**
     * Each accessor from here on reads or assigns one field directly, with no validation. String
     * setters accept null and int setters accept any value.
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

    public String getGRADE_ID() {
        return GRADE_ID;
    }

    public void setGRADE_ID(String GRADE_ID) {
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

    /**
     * Returns the raw int flag; the code gives no boolean view of it.
     */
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
     * Follows the is-prefix form because the field is a boolean, unlike the int flags such as
     * IS_VIP and is_class.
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

    public int getId_status() {
        return id_status;
    }

    public void setId_status(int id_status) {
        this.id_status = id_status;
    }

    /**
     * Returns whatever the Parcel constructor read or a later setter stored. The -1 default is
     * replaced during construction.
     */
    public int getMyRoomNum() {
        return myRoomNum;
    }

    public void setMyRoomNum(int myRoomNum) {
        this.myRoomNum = myRoomNum;
    }

    /**
     * Can return null even though the field starts as an empty string, if the parceled value was
     * null.
     */
    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    /**
     * Returns the String id, which is null until setId runs, since parceling does not fill it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    /**
     * Builds a text view of most fields. It leaves out id, id_status, myRoomNum, vipId and
     * userSig. String fields are wrapped in single quotes except GRADE_ID, and null strings print
     * as null.
     */
    @Override
    public String toString() {
        return "UserModel{" +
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
     * Returns 0, a bitmask with no flags set, stating that the parceled data holds no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a UserModel from a Parcel.
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills the
            // slots afterwards.
            return new UserModel[size];
        }
    };
}

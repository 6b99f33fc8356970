/*
 * Holds one course record as plain fields and lets Android pass it between components by
 * flattening it into a Parcel and rebuilding it from one. writeToParcel walks the int, double and
 * String fields in a fixed sequence. The protected constructor, reached through CREATOR, reads
 * them back in that same sequence, so the two must always change together. The two static nested
 * classes are plain holders for the entries of listLecture and listTeacher; they are not
 * Parcelable, and the enclosing class never writes them. Apart from the parceling members, the
 * methods are getters and setters that each read or replace one field with no checks.
 */
package com.jalnevel.cslive.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implementing Parcelable obliges the class to keep the public static CREATOR field and the
 * matched write/read pair below. The platform looks CREATOR up by that exact name when it
 * unmarshals an object, so removing or renaming it makes unparceling fail at runtime rather than
 * at compile time.
 */
public class CourseDetailModel implements Parcelable{

    /**
     * Every field from here down to tagName crosses the parcel. Int fields start at 0 and String
     * fields at null until set, and both round-trip exactly as they are, so an object that was
     * never filled arrives on the other side with the same zeros and nulls rather than with any
     * defaults.
     */
    private int CITY_ID;
    private String COURSE_IDS;
    private int COURSE_STYLE;
    private int COURSE_SUB_STYLE;
    private String CREATE_TIME;
    private String CREATE_TIME_END;
    private String CREATE_TIME_START;
    private String END_STR;
    private int GRADE_ID;
    private String GRADE_NAME;
    private int ID;
    private String INTRO;
    private int IS_ADDLIVE;
    private int IS_CHARGE;
    private int IS_PROMOTE;
    private int IS_PUBLISH;
    private int IS_RECOMMEND;
    private int IS_TEST;
    private int LEARNDEP_ID;
    private String LEARNDEP_NAME;
    private int LEARN_NUM;
    private String LECTURE_IDS;
    private int LIMIT_NUM;
    private String LIVETIMESTR;
    private String NAME;
    private int PROVINCE_ID;
    private String QR_CODE;
    private int REBATE;
    private int SALSE;
    private String START_STR;
    private int STATUS;
    private int SUBJECT_ID;
    private String SUBJECT_NAME;
    private int TAG_ID;
    private String TAG_NAME;
    private String TEACHERIDS;
    private String TEACHER_NAME;
    private int TEACHER_TYPE;
    private int TYPE;
    private int UPLOAD_RATE;
    private int VERSION_ID;
    private String VERSION_NAME;
    private String ZJNAME;
    private String ZJNUM;
    private int areaId;
    private String b_IMG;
    private String buy_vip;
    private int bzMoney;
    private int bz_money;
    private int bz_moneyEnd;
    private int bz_moneyStart;

    public double getCurrentprice() {
        return currentprice;
    }

    public void setCurrentprice(double currentprice) {
        this.currentprice = currentprice;
    }

    /**
     * complete is a String while is_full and is_over below are ints. Each field's type must match
     * both its write call in writeToParcel and its read call in the constructor, because the
     * parcel holds raw values with no type tags to catch a mismatch.
     */
    private String complete;
    private int courseCount;
    private String course_time;
    private int currentbz_money;
    private int currentbz_moneyEnd;
    private int currentbz_moneyStart;
    /**
     * Stored as a double and parceled with writeDouble and readDouble. Changing it to an int would
     * mean changing both of those calls together, or every later field would be read from the
     * wrong bytes.
     */
    private double currentprice;
    private int currentpriceEnd;
    private int currentpriceStart;
    private String endTime;
    private String end_time;
    private String flag;
    private String gradeStr;
    private int is_full;
    private int is_over;
    private int iy_type;
    private String l_IMG;
    private int lectureCount;
    private String orderByKey;
    private int orderCount;
    private double price;
    private int priceEnd;
    private int priceStart;
    private String remark;
    private int rowCount;
    private int rowStart;
    private String s_IMG;
    private int sign_up;
    private int signup_num;
    private String sortColumn;
    private String startTime;
    private String start_time;
    private int studentId;
    private String subjectStr;
    private String t_NUMBER;
    private String tagColor;
    private String tagName;
    /**
     * The four list fields lie outside the parcel: writeToParcel never writes them and the
     * constructor never reads them, so an instance rebuilt from a parcel has all four null. The
     * wildcard element type here and on teacherList lets callers read elements only as Object and
     * add nothing but null through these references.
     */
    private List<?> lectureList;
    private List<ListLectureBean> listLecture;
    private List<ListTeacherBean> listTeacher;
    private List<?> teacherList;

    /**
     * Rebuilds an instance by reading each field in exactly the sequence writeToParcel wrote it,
     * with the same kind of call per slot: readInt for int, readString for String and readDouble
     * for the two double fields. The parcel carries no field names, so one slot out of step shifts
     * every later read. For example, an extra int written after CITY_ID but not read here would be
     * taken by readString for COURSE_IDS as the start of its string data.
     */
    protected CourseDetailModel(Parcel in) {
        // As the only declared constructor, it removes Java's implicit no-argument constructor.
        // Outside this package and its subclasses, the only way to construct an instance is the
        // call CREATOR makes.
        CITY_ID = in.readInt();
        COURSE_IDS = in.readString();
        COURSE_STYLE = in.readInt();
        COURSE_SUB_STYLE = in.readInt();
        CREATE_TIME = in.readString();
        CREATE_TIME_END = in.readString();
        CREATE_TIME_START = in.readString();
        END_STR = in.readString();
        GRADE_ID = in.readInt();
        GRADE_NAME = in.readString();
        ID = in.readInt();
        INTRO = in.readString();
        IS_ADDLIVE = in.readInt();
        IS_CHARGE = in.readInt();
        IS_PROMOTE = in.readInt();
        IS_PUBLISH = in.readInt();
        IS_RECOMMEND = in.readInt();
        IS_TEST = in.readInt();
        LEARNDEP_ID = in.readInt();
        LEARNDEP_NAME = in.readString();
        LEARN_NUM = in.readInt();
        LECTURE_IDS = in.readString();
        LIMIT_NUM = in.readInt();
        LIVETIMESTR = in.readString();
        NAME = in.readString();
        PROVINCE_ID = in.readInt();
        QR_CODE = in.readString();
        REBATE = in.readInt();
        SALSE = in.readInt();
        START_STR = in.readString();
        STATUS = in.readInt();
        SUBJECT_ID = in.readInt();
        SUBJECT_NAME = in.readString();
        TAG_ID = in.readInt();
        TAG_NAME = in.readString();
        TEACHERIDS = in.readString();
        TEACHER_NAME = in.readString();
        TEACHER_TYPE = in.readInt();
        TYPE = in.readInt();
        UPLOAD_RATE = in.readInt();
        VERSION_ID = in.readInt();
        VERSION_NAME = in.readString();
        ZJNAME = in.readString();
        ZJNUM = in.readString();
        areaId = in.readInt();
        b_IMG = in.readString();
        buy_vip = in.readString();
        bzMoney = in.readInt();
        bz_money = in.readInt();
        bz_moneyEnd = in.readInt();
        bz_moneyStart = in.readInt();
        complete = in.readString();
        courseCount = in.readInt();
        course_time = in.readString();
        currentbz_money = in.readInt();
        currentbz_moneyEnd = in.readInt();
        currentbz_moneyStart = in.readInt();
        // currentprice is one of only two slots read with readDouble; the other is price further
        // down. A double occupies more bytes in the parcel than an int, so reading it with readInt
        // would misalign every field that follows.
        currentprice = in.readDouble();
        currentpriceEnd = in.readInt();
        currentpriceStart = in.readInt();
        endTime = in.readString();
        end_time = in.readString();
        flag = in.readString();
        gradeStr = in.readString();
        is_full = in.readInt();
        is_over = in.readInt();
        iy_type = in.readInt();
        l_IMG = in.readString();
        lectureCount = in.readInt();
        orderByKey = in.readString();
        orderCount = in.readInt();
        // The second readDouble sits between orderCount and priceEnd, at the same position as the
        // writeDouble for price in writeToParcel.
        price = in.readDouble();
        priceEnd = in.readInt();
        priceStart = in.readInt();
        remark = in.readString();
        rowCount = in.readInt();
        rowStart = in.readInt();
        s_IMG = in.readString();
        sign_up = in.readInt();
        signup_num = in.readInt();
        sortColumn = in.readString();
        startTime = in.readString();
        start_time = in.readString();
        studentId = in.readInt();
        subjectStr = in.readString();
        t_NUMBER = in.readString();
        tagColor = in.readString();
        // tagName is the last slot read. A new parceled field should be appended after it here and
        // after the matching writeString in writeToParcel, which leaves every existing slot where
        // it is.
        tagName = in.readString();
    }

    /**
     * The platform finds this field by the exact name CREATOR and calls createFromParcel on it to
     * rebuild one object. It must therefore stay public, static and named as it is.
     */
    public static final Creator<CourseDetailModel> CREATOR = new Creator<CourseDetailModel>() {
        @Override
        public CourseDetailModel createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which is reachable here because this
            // anonymous class is nested inside CourseDetailModel.
            return new CourseDetailModel(in);
        }

        @Override
        public CourseDetailModel[] newArray(int size) {
            // Returns an array with every slot null. For instance, a size of 3 yields three nulls,
            // which the caller fills with objects from createFromParcel.
            return new CourseDetailModel[size];
        }
    };

    /**
     * The accessors from here on only read or replace a single field, with no validation,
     * defaulting or change to any other field. For example, setCITY_ID(-1) stores -1 and
     * getCITY_ID then returns -1.
     */
    public int getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(int CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    /**
     * The String getters return null whenever the field was never set or arrived as null through
     * the parcel. Callers must check for null before calling String methods on the result.
     */
    public String getCOURSE_IDS() {
        return COURSE_IDS;
    }

    public void setCOURSE_IDS(String COURSE_IDS) {
        this.COURSE_IDS = COURSE_IDS;
    }

    public int getCOURSE_STYLE() {
        return COURSE_STYLE;
    }

    public void setCOURSE_STYLE(int COURSE_STYLE) {
        this.COURSE_STYLE = COURSE_STYLE;
    }

    public int getCOURSE_SUB_STYLE() {
        return COURSE_SUB_STYLE;
    }

    public void setCOURSE_SUB_STYLE(int COURSE_SUB_STYLE) {
        this.COURSE_SUB_STYLE = COURSE_SUB_STYLE;
    }

    /**
     * CREATE_TIME and its _START and _END siblings are plain Strings. Nothing in this class parses
     * or compares them, so whatever format is passed to the setters is kept verbatim and crosses
     * the parcel unchanged.
     */
    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public String getCREATE_TIME_END() {
        return CREATE_TIME_END;
    }

    public void setCREATE_TIME_END(String CREATE_TIME_END) {
        this.CREATE_TIME_END = CREATE_TIME_END;
    }

    public String getCREATE_TIME_START() {
        return CREATE_TIME_START;
    }

    public void setCREATE_TIME_START(String CREATE_TIME_START) {
        this.CREATE_TIME_START = CREATE_TIME_START;
    }

    public String getEND_STR() {
        return END_STR;
    }

    public void setEND_STR(String END_STR) {
        this.END_STR = END_STR;
    }

    public int getGRADE_ID() {
        return GRADE_ID;
    }

    public void setGRADE_ID(int GRADE_ID) {
        this.GRADE_ID = GRADE_ID;
    }

    public String getGRADE_NAME() {
        return GRADE_NAME;
    }

    public void setGRADE_NAME(String GRADE_NAME) {
        this.GRADE_NAME = GRADE_NAME;
    }

    public int getID() {
        return ID;
    }

    /**
     * setID changes only this object. The new value reaches another component only on the next
     * writeToParcel call, which reads every field at that moment.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getINTRO() {
        return INTRO;
    }

    public void setINTRO(String INTRO) {
        this.INTRO = INTRO;
    }

    /**
     * IS_ADDLIVE and the other IS_ fields are ints, not booleans. This class gives their values no
     * meaning, so 0, 1 or any other int is stored and parceled unchanged.
     */
    public int getIS_ADDLIVE() {
        return IS_ADDLIVE;
    }

    public void setIS_ADDLIVE(int IS_ADDLIVE) {
        this.IS_ADDLIVE = IS_ADDLIVE;
    }

    public int getIS_CHARGE() {
        return IS_CHARGE;
    }

    public void setIS_CHARGE(int IS_CHARGE) {
        this.IS_CHARGE = IS_CHARGE;
    }

    public int getIS_PROMOTE() {
        return IS_PROMOTE;
    }

    public void setIS_PROMOTE(int IS_PROMOTE) {
        this.IS_PROMOTE = IS_PROMOTE;
    }

    public int getIS_PUBLISH() {
        return IS_PUBLISH;
    }

    public void setIS_PUBLISH(int IS_PUBLISH) {
        this.IS_PUBLISH = IS_PUBLISH;
    }

    public int getIS_RECOMMEND() {
        return IS_RECOMMEND;
    }

    public void setIS_RECOMMEND(int IS_RECOMMEND) {
        this.IS_RECOMMEND = IS_RECOMMEND;
    }

    public int getIS_TEST() {
        return IS_TEST;
    }

    public void setIS_TEST(int IS_TEST) {
        this.IS_TEST = IS_TEST;
    }

    public int getLEARNDEP_ID() {
        return LEARNDEP_ID;
    }

    public void setLEARNDEP_ID(int LEARNDEP_ID) {
        this.LEARNDEP_ID = LEARNDEP_ID;
    }

    public String getLEARNDEP_NAME() {
        return LEARNDEP_NAME;
    }

    public void setLEARNDEP_NAME(String LEARNDEP_NAME) {
        this.LEARNDEP_NAME = LEARNDEP_NAME;
    }

    /**
     * LEARN_NUM and LIMIT_NUM are independent ints. No code here compares them or keeps one within
     * the other, so a pair such as 50 and 30 is stored exactly as given.
     */
    public int getLEARN_NUM() {
        return LEARN_NUM;
    }

    public void setLEARN_NUM(int LEARN_NUM) {
        this.LEARN_NUM = LEARN_NUM;
    }

    public String getLECTURE_IDS() {
        return LECTURE_IDS;
    }

    public void setLECTURE_IDS(String LECTURE_IDS) {
        this.LECTURE_IDS = LECTURE_IDS;
    }

    public int getLIMIT_NUM() {
        return LIMIT_NUM;
    }

    public void setLIMIT_NUM(int LIMIT_NUM) {
        this.LIMIT_NUM = LIMIT_NUM;
    }

    public String getLIVETIMESTR() {
        return LIVETIMESTR;
    }

    public void setLIVETIMESTR(String LIVETIMESTR) {
        this.LIVETIMESTR = LIVETIMESTR;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(int PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    /**
     * QR_CODE is kept as a String; this class neither builds nor checks its contents.
     */
    public String getQR_CODE() {
        return QR_CODE;
    }

    public void setQR_CODE(String QR_CODE) {
        this.QR_CODE = QR_CODE;
    }

    public int getREBATE() {
        return REBATE;
    }

    public void setREBATE(int REBATE) {
        this.REBATE = REBATE;
    }

    public int getSALSE() {
        return SALSE;
    }

    public void setSALSE(int SALSE) {
        this.SALSE = SALSE;
    }

    public String getSTART_STR() {
        return START_STR;
    }

    public void setSTART_STR(String START_STR) {
        this.START_STR = START_STR;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getSUBJECT_ID() {
        return SUBJECT_ID;
    }

    public void setSUBJECT_ID(int SUBJECT_ID) {
        this.SUBJECT_ID = SUBJECT_ID;
    }

    public String getSUBJECT_NAME() {
        return SUBJECT_NAME;
    }

    public void setSUBJECT_NAME(String SUBJECT_NAME) {
        this.SUBJECT_NAME = SUBJECT_NAME;
    }

    public int getTAG_ID() {
        return TAG_ID;
    }

    public void setTAG_ID(int TAG_ID) {
        this.TAG_ID = TAG_ID;
    }

    public String getTAG_NAME() {
        return TAG_NAME;
    }

    public void setTAG_NAME(String TAG_NAME) {
        this.TAG_NAME = TAG_NAME;
    }

    public String getTEACHERIDS() {
        return TEACHERIDS;
    }

    public void setTEACHERIDS(String TEACHERIDS) {
        this.TEACHERIDS = TEACHERIDS;
    }

    public String getTEACHER_NAME() {
        return TEACHER_NAME;
    }

    public void setTEACHER_NAME(String TEACHER_NAME) {
        this.TEACHER_NAME = TEACHER_NAME;
    }

    public int getTEACHER_TYPE() {
        return TEACHER_TYPE;
    }

    public void setTEACHER_TYPE(int TEACHER_TYPE) {
        this.TEACHER_TYPE = TEACHER_TYPE;
    }

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public int getUPLOAD_RATE() {
        return UPLOAD_RATE;
    }

    public void setUPLOAD_RATE(int UPLOAD_RATE) {
        this.UPLOAD_RATE = UPLOAD_RATE;
    }

    public int getVERSION_ID() {
        return VERSION_ID;
    }

    public void setVERSION_ID(int VERSION_ID) {
        this.VERSION_ID = VERSION_ID;
    }

    public String getVERSION_NAME() {
        return VERSION_NAME;
    }

    public void setVERSION_NAME(String VERSION_NAME) {
        this.VERSION_NAME = VERSION_NAME;
    }

    public String getZJNAME() {
        return ZJNAME;
    }

    public void setZJNAME(String ZJNAME) {
        this.ZJNAME = ZJNAME;
    }

    public String getZJNUM() {
        return ZJNUM;
    }

    public void setZJNUM(String ZJNUM) {
        this.ZJNUM = ZJNUM;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getB_IMG() {
        return b_IMG;
    }

    public void setB_IMG(String b_IMG) {
        this.b_IMG = b_IMG;
    }

    public String getBuy_vip() {
        return buy_vip;
    }

    public void setBuy_vip(String buy_vip) {
        this.buy_vip = buy_vip;
    }

    /**
     * getBzMoney reads bzMoney, while getBz_money below reads the separate bz_money field. The two
     * can hold different numbers: after only setBzMoney(10), getBz_money still returns 0 on a
     * freshly unparceled object that carried 0 there. Each also has its own parcel slot.
     */
    public int getBzMoney() {
        return bzMoney;
    }

    public void setBzMoney(int bzMoney) {
        this.bzMoney = bzMoney;
    }

    public int getBz_money() {
        return bz_money;
    }

    public void setBz_money(int bz_money) {
        this.bz_money = bz_money;
    }

    public int getBz_moneyEnd() {
        return bz_moneyEnd;
    }

    public void setBz_moneyEnd(int bz_moneyEnd) {
        this.bz_moneyEnd = bz_moneyEnd;
    }

    public int getBz_moneyStart() {
        return bz_moneyStart;
    }

    public void setBz_moneyStart(int bz_moneyStart) {
        this.bz_moneyStart = bz_moneyStart;
    }

    /**
     * The getter returns complete exactly as the setter or the parcel left it. No code here links
     * it to the int fields is_full or is_over.
     */
    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public String getCourse_time() {
        return course_time;
    }

    public void setCourse_time(String course_time) {
        this.course_time = course_time;
    }

    public int getCurrentbz_money() {
        return currentbz_money;
    }

    public void setCurrentbz_money(int currentbz_money) {
        this.currentbz_money = currentbz_money;
    }

    public int getCurrentbz_moneyEnd() {
        return currentbz_moneyEnd;
    }

    public void setCurrentbz_moneyEnd(int currentbz_moneyEnd) {
        this.currentbz_moneyEnd = currentbz_moneyEnd;
    }

    public int getCurrentbz_moneyStart() {
        return currentbz_moneyStart;
    }

    public void setCurrentbz_moneyStart(int currentbz_moneyStart) {
        this.currentbz_moneyStart = currentbz_moneyStart;
    }

    public int getCurrentpriceEnd() {
        return currentpriceEnd;
    }

    public void setCurrentpriceEnd(int currentpriceEnd) {
        this.currentpriceEnd = currentpriceEnd;
    }

    public int getCurrentpriceStart() {
        return currentpriceStart;
    }

    public void setCurrentpriceStart(int currentpriceStart) {
        this.currentpriceStart = currentpriceStart;
    }

    /**
     * getEndTime reads endTime and getEnd_time below reads end_time. They are separate fields with
     * separate parcel slots, so after setEndTime alone, getEnd_time still returns its earlier
     * value, or null if it was never set.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGradeStr() {
        return gradeStr;
    }

    public void setGradeStr(String gradeStr) {
        this.gradeStr = gradeStr;
    }

    public int getIs_full() {
        return is_full;
    }

    public void setIs_full(int is_full) {
        this.is_full = is_full;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public int getIy_type() {
        return iy_type;
    }

    public void setIy_type(int iy_type) {
        this.iy_type = iy_type;
    }

    public String getL_IMG() {
        return l_IMG;
    }

    public void setL_IMG(String l_IMG) {
        this.l_IMG = l_IMG;
    }

    /**
     * courseCount and lectureCount are stored values, not computed ones. Neither is updated when
     * listLecture changes, so getLectureCount can differ from the size of getListLecture, for
     * instance 5 against a list of 3 entries.
     */
    public int getLectureCount() {
        return lectureCount;
    }

    public void setLectureCount(int lectureCount) {
        this.lectureCount = lectureCount;
    }

    public String getOrderByKey() {
        return orderByKey;
    }

    public void setOrderByKey(String orderByKey) {
        this.orderByKey = orderByKey;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Returns a double, while priceStart and priceEnd below are ints. No code in this class
     * relates the three or derives one from the others.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(int priceEnd) {
        this.priceEnd = priceEnd;
    }

    public int getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(int priceStart) {
        this.priceStart = priceStart;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * rowCount and rowStart are stored like any other int. This class performs no arithmetic with
     * them and does not limit their range.
     */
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

    public String getS_IMG() {
        return s_IMG;
    }

    public void setS_IMG(String s_IMG) {
        this.s_IMG = s_IMG;
    }

    public int getSign_up() {
        return sign_up;
    }

    public void setSign_up(int sign_up) {
        this.sign_up = sign_up;
    }

    public int getSignup_num() {
        return signup_num;
    }

    public void setSignup_num(int signup_num) {
        this.signup_num = signup_num;
    }

    public String getSortColumn() {
        return sortColumn;
    }

    public void setSortColumn(String sortColumn) {
        this.sortColumn = sortColumn;
    }

    /**
     * getStartTime and getStart_time, like the endTime pair, read two distinct fields. Setting one
     * leaves the other untouched.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getSubjectStr() {
        return subjectStr;
    }

    public void setSubjectStr(String subjectStr) {
        this.subjectStr = subjectStr;
    }

    public String getT_NUMBER() {
        return t_NUMBER;
    }

    public void setT_NUMBER(String t_NUMBER) {
        this.t_NUMBER = t_NUMBER;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    /**
     * getTagName reads tagName, not TAG_NAME, which getTAG_NAME returns. The two are separate
     * fields parceled in different slots.
     */
    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Returns the stored reference itself, so a change a caller makes through it, such as clearing
     * the list, is seen by every later call. The value is null unless setLectureList was called on
     * this instance, and always null right after unparceling.
     */
    public List<?> getLectureList() {
        return lectureList;
    }

    /**
     * The wildcard parameter accepts a list of any element type. Null is also accepted and
     * replaces any earlier list.
     */
    public void setLectureList(List<?> lectureList) {
        this.lectureList = lectureList;
    }

    /**
     * Shares the reference behaviour of getLectureList, but is typed to ListLectureBean so callers
     * can use the bean getters without casting.
     */
    public List<ListLectureBean> getListLecture() {
        return listLecture;
    }

    public void setListLecture(List<ListLectureBean> listLecture) {
        this.listLecture = listLecture;
    }

    public List<ListTeacherBean> getListTeacher() {
        return listTeacher;
    }

    /**
     * Stores the given reference without copying it. Later changes the caller makes to that list
     * are therefore visible through getListTeacher.
     */
    public void setListTeacher(List<ListTeacherBean> listTeacher) {
        this.listTeacher = listTeacher;
    }

    public List<?> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<?> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * Returns 0, telling the platform that the flattened form holds no special objects such as
     * file descriptors. None of the values written below are of that kind.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each parceled field in the fixed sequence the Parcel constructor reads. The flags
     * argument is ignored, so the output is identical whether or not the platform marks the write
     * as a return value. Any field added, removed or reordered here needs the identical change in
     * the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CITY_ID fills the first slot, and the constructor's first readInt consumes it. The
        // pairing continues one call per field down to tagName.
        dest.writeInt(CITY_ID);
        dest.writeString(COURSE_IDS);
        dest.writeInt(COURSE_STYLE);
        dest.writeInt(COURSE_SUB_STYLE);
        dest.writeString(CREATE_TIME);
        dest.writeString(CREATE_TIME_END);
        dest.writeString(CREATE_TIME_START);
        dest.writeString(END_STR);
        dest.writeInt(GRADE_ID);
        dest.writeString(GRADE_NAME);
        dest.writeInt(ID);
        dest.writeString(INTRO);
        dest.writeInt(IS_ADDLIVE);
        dest.writeInt(IS_CHARGE);
        dest.writeInt(IS_PROMOTE);
        dest.writeInt(IS_PUBLISH);
        dest.writeInt(IS_RECOMMEND);
        dest.writeInt(IS_TEST);
        dest.writeInt(LEARNDEP_ID);
        dest.writeString(LEARNDEP_NAME);
        dest.writeInt(LEARN_NUM);
        dest.writeString(LECTURE_IDS);
        dest.writeInt(LIMIT_NUM);
        dest.writeString(LIVETIMESTR);
        dest.writeString(NAME);
        dest.writeInt(PROVINCE_ID);
        dest.writeString(QR_CODE);
        dest.writeInt(REBATE);
        dest.writeInt(SALSE);
        dest.writeString(START_STR);
        dest.writeInt(STATUS);
        dest.writeInt(SUBJECT_ID);
        dest.writeString(SUBJECT_NAME);
        dest.writeInt(TAG_ID);
        dest.writeString(TAG_NAME);
        dest.writeString(TEACHERIDS);
        dest.writeString(TEACHER_NAME);
        dest.writeInt(TEACHER_TYPE);
        dest.writeInt(TYPE);
        dest.writeInt(UPLOAD_RATE);
        dest.writeInt(VERSION_ID);
        dest.writeString(VERSION_NAME);
        dest.writeString(ZJNAME);
        dest.writeString(ZJNUM);
        dest.writeInt(areaId);
        dest.writeString(b_IMG);
        dest.writeString(buy_vip);
        dest.writeInt(bzMoney);
        dest.writeInt(bz_money);
        dest.writeInt(bz_moneyEnd);
        dest.writeInt(bz_moneyStart);
        dest.writeString(complete);
        dest.writeInt(courseCount);
        dest.writeString(course_time);
        dest.writeInt(currentbz_money);
        dest.writeInt(currentbz_moneyEnd);
        dest.writeInt(currentbz_moneyStart);
        // currentprice goes out with writeDouble, so a fractional value such as 19.9 survives
        // intact. The int fields around it cannot carry fractions.
        dest.writeDouble(currentprice);
        dest.writeInt(currentpriceEnd);
        dest.writeInt(currentpriceStart);
        dest.writeString(endTime);
        dest.writeString(end_time);
        dest.writeString(flag);
        dest.writeString(gradeStr);
        dest.writeInt(is_full);
        dest.writeInt(is_over);
        dest.writeInt(iy_type);
        dest.writeString(l_IMG);
        dest.writeInt(lectureCount);
        dest.writeString(orderByKey);
        dest.writeInt(orderCount);
        // The second and last writeDouble call. Its matching readDouble sits at the same position
        // in the constructor.
        dest.writeDouble(price);
        dest.writeInt(priceEnd);
        dest.writeInt(priceStart);
        dest.writeString(remark);
        dest.writeInt(rowCount);
        dest.writeInt(rowStart);
        dest.writeString(s_IMG);
        dest.writeInt(sign_up);
        dest.writeInt(signup_num);
        dest.writeString(sortColumn);
        dest.writeString(startTime);
        dest.writeString(start_time);
        dest.writeInt(studentId);
        dest.writeString(subjectStr);
        dest.writeString(t_NUMBER);
        dest.writeString(tagColor);
        // The last write. Nothing follows it, in step with the constructor, which reads nothing
        // after tagName.
        dest.writeString(tagName);
    }

    /**
     * A static nested holder for one entry of listLecture. It declares no constructor, so Java
     * supplies a public no-argument one that leaves ints at 0, doubles at 0.0 and references null.
     * It does not implement Parcelable, and being static, it keeps no reference to any
     * CourseDetailModel.
     */
    public static class ListLectureBean  {

        /**
         * Several fields in this class pair up by name, such as COURSE_ID and courseId, PRICE and
         * price, TIME_FLAG and timeFlag, and teacherName and teacher_name. Each is independent
         * storage with its own accessors, so writing one never updates its partner.
         */
        private int BZ_FLAG;
        private int BZ_MONEY;
        private int BZ_MONEYEND;
        private int BZ_MONEYSTART;
        private String CLASS_TIME;
        private String CLOSE_TIME;
        private int COURSE_FLAG;
        private int COURSE_ID;
        private int COURSE_MONEY_END;
        private int COURSE_MONEY_START;
        private String COURSE_NAME;
        private int COURSE_PRICE;
        private int COURSE_STYLE;
        private String CREATE_TIME;
        private String CREATE_TIME_END;
        private String CREATE_TIME_START;
        private int DISCOUNT_FLAG;
        private String DJ_INFO;
        private String END_STR;
        private String END_TIME;
        private int GRADE_ID;
        private String GRADE_NAME;
        private int ID;
        private String INTRO;
        private int IS_BZ;
        private int IS_PUBLISH;
        private int IS_TJ;
        private int LEARN_NUM;
        private String LECTURE_IDS;
        private int LIMIT_NUM;
        private String LIVETIMESTR;
        private String NAME;
        private int ORDER_ID;
        private int PAY_STATUS;
        /**
         * PRICE and price are doubles, while COURSE_PRICE, PRICESTART and PRICEEND are ints. No
         * code in this class converts between them.
         */
        private double PRICE;
        private int PRICEEND;
        private int PRICESTART;
        private int PRICE_FLAG;
        private String REAL_TIME;
        private String ROOM_ID;
        private String START_STR;
        private String START_TIME;
        private String START_TIME_NOW;
        private String START_TIME_Str;
        private int STATUS;
        private int STUDENT_ID;
        private int STYLE;
        private int SUBJECT_ID;
        private String SUBJECT_NAME;
        private int TIME_FLAG;
        private int UPLOAD_RATE;
        private int USE_LEARN_NUM;
        private int VERSION_ID;
        private String b_IMG;
        private String classBeginTime;
        private String classEndTime;
        private int courseId;
        private String courseName;
        private int gradeId;
        private String head_img;
        private int isClass;
        private int islive;
        private int iy_type;
        private String l_IMG;
        private int orderCount;
        private int paper_state;
        private String playBackKey;
        private double price;
        private String remark;
        private int rowCount;
        private int rowStart;
        private String s_IMG;
        private String sortColumn;
        private int studentId;
        private String tagColor;
        private String tagName;
        private String teacherName;
        private String teacher_name;
        private int teracherId;
        private int timeFlag;
        private int type;
        private int usre_paper_id;

        /**
         * These two accessor pairs come ahead of the rest but behave the same way: each returns or
         * replaces its field with no checks, and both ints read as 0 until set.
         */
        public int getPaper_state() {
            return paper_state;
        }

        public void setPaper_state(int paper_state) {
            this.paper_state = paper_state;
        }

        public int getUsre_paper_id() {
            return usre_paper_id;
        }

        public void setUsre_paper_id(int usre_paper_id) {
            this.usre_paper_id = usre_paper_id;
        }

        /**
         * BZ_FLAG and the other _FLAG ints carry values that this class does not interpret. Any
         * int passed to a setter is returned by the matching getter unchanged.
         */
        public int getBZ_FLAG() {
            return BZ_FLAG;
        }

        public void setBZ_FLAG(int BZ_FLAG) {
            this.BZ_FLAG = BZ_FLAG;
        }

        public int getBZ_MONEY() {
            return BZ_MONEY;
        }

        public void setBZ_MONEY(int BZ_MONEY) {
            this.BZ_MONEY = BZ_MONEY;
        }

        public int getBZ_MONEYEND() {
            return BZ_MONEYEND;
        }

        public void setBZ_MONEYEND(int BZ_MONEYEND) {
            this.BZ_MONEYEND = BZ_MONEYEND;
        }

        public int getBZ_MONEYSTART() {
            return BZ_MONEYSTART;
        }

        public void setBZ_MONEYSTART(int BZ_MONEYSTART) {
            this.BZ_MONEYSTART = BZ_MONEYSTART;
        }

        public String getCLASS_TIME() {
            return CLASS_TIME;
        }

        public void setCLASS_TIME(String CLASS_TIME) {
            this.CLASS_TIME = CLASS_TIME;
        }

        public String getCLOSE_TIME() {
            return CLOSE_TIME;
        }

        public void setCLOSE_TIME(String CLOSE_TIME) {
            this.CLOSE_TIME = CLOSE_TIME;
        }

        public int getCOURSE_FLAG() {
            return COURSE_FLAG;
        }

        public void setCOURSE_FLAG(int COURSE_FLAG) {
            this.COURSE_FLAG = COURSE_FLAG;
        }

        /**
         * getCOURSE_ID reads COURSE_ID, while getCourseId further down reads the separate courseId
         * field. On a new bean, after setCOURSE_ID(7) alone, getCourseId still returns 0.
         */
        public int getCOURSE_ID() {
            return COURSE_ID;
        }

        public void setCOURSE_ID(int COURSE_ID) {
            this.COURSE_ID = COURSE_ID;
        }

        public int getCOURSE_MONEY_END() {
            return COURSE_MONEY_END;
        }

        public void setCOURSE_MONEY_END(int COURSE_MONEY_END) {
            this.COURSE_MONEY_END = COURSE_MONEY_END;
        }

        public int getCOURSE_MONEY_START() {
            return COURSE_MONEY_START;
        }

        public void setCOURSE_MONEY_START(int COURSE_MONEY_START) {
            this.COURSE_MONEY_START = COURSE_MONEY_START;
        }

        public String getCOURSE_NAME() {
            return COURSE_NAME;
        }

        public void setCOURSE_NAME(String COURSE_NAME) {
            this.COURSE_NAME = COURSE_NAME;
        }

        public int getCOURSE_PRICE() {
            return COURSE_PRICE;
        }

        public void setCOURSE_PRICE(int COURSE_PRICE) {
            this.COURSE_PRICE = COURSE_PRICE;
        }

        public int getCOURSE_STYLE() {
            return COURSE_STYLE;
        }

        public void setCOURSE_STYLE(int COURSE_STYLE) {
            this.COURSE_STYLE = COURSE_STYLE;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getCREATE_TIME_END() {
            return CREATE_TIME_END;
        }

        public void setCREATE_TIME_END(String CREATE_TIME_END) {
            this.CREATE_TIME_END = CREATE_TIME_END;
        }

        public String getCREATE_TIME_START() {
            return CREATE_TIME_START;
        }

        public void setCREATE_TIME_START(String CREATE_TIME_START) {
            this.CREATE_TIME_START = CREATE_TIME_START;
        }

        public int getDISCOUNT_FLAG() {
            return DISCOUNT_FLAG;
        }

        public void setDISCOUNT_FLAG(int DISCOUNT_FLAG) {
            this.DISCOUNT_FLAG = DISCOUNT_FLAG;
        }

        public String getDJ_INFO() {
            return DJ_INFO;
        }

        public void setDJ_INFO(String DJ_INFO) {
            this.DJ_INFO = DJ_INFO;
        }

        public String getEND_STR() {
            return END_STR;
        }

        public void setEND_STR(String END_STR) {
            this.END_STR = END_STR;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public int getGRADE_ID() {
            return GRADE_ID;
        }

        public void setGRADE_ID(int GRADE_ID) {
            this.GRADE_ID = GRADE_ID;
        }

        public String getGRADE_NAME() {
            return GRADE_NAME;
        }

        public void setGRADE_NAME(String GRADE_NAME) {
            this.GRADE_NAME = GRADE_NAME;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getINTRO() {
            return INTRO;
        }

        public void setINTRO(String INTRO) {
            this.INTRO = INTRO;
        }

        public int getIS_BZ() {
            return IS_BZ;
        }

        public void setIS_BZ(int IS_BZ) {
            this.IS_BZ = IS_BZ;
        }

        public int getIS_PUBLISH() {
            return IS_PUBLISH;
        }

        public void setIS_PUBLISH(int IS_PUBLISH) {
            this.IS_PUBLISH = IS_PUBLISH;
        }

        public int getIS_TJ() {
            return IS_TJ;
        }

        public void setIS_TJ(int IS_TJ) {
            this.IS_TJ = IS_TJ;
        }

        public int getLEARN_NUM() {
            return LEARN_NUM;
        }

        public void setLEARN_NUM(int LEARN_NUM) {
            this.LEARN_NUM = LEARN_NUM;
        }

        public String getLECTURE_IDS() {
            return LECTURE_IDS;
        }

        public void setLECTURE_IDS(String LECTURE_IDS) {
            this.LECTURE_IDS = LECTURE_IDS;
        }

        public int getLIMIT_NUM() {
            return LIMIT_NUM;
        }

        public void setLIMIT_NUM(int LIMIT_NUM) {
            this.LIMIT_NUM = LIMIT_NUM;
        }

        public String getLIVETIMESTR() {
            return LIVETIMESTR;
        }

        public void setLIVETIMESTR(String LIVETIMESTR) {
            this.LIVETIMESTR = LIVETIMESTR;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public int getORDER_ID() {
            return ORDER_ID;
        }

        public void setORDER_ID(int ORDER_ID) {
            this.ORDER_ID = ORDER_ID;
        }

        public int getPAY_STATUS() {
            return PAY_STATUS;
        }

        public void setPAY_STATUS(int PAY_STATUS) {
            this.PAY_STATUS = PAY_STATUS;
        }

        /**
         * getPRICE and getPrice differ only in case but read different fields. On a new bean,
         * after setPRICE(12.5) alone, getPrice still returns 0.0.
         */
        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public int getPRICEEND() {
            return PRICEEND;
        }

        public void setPRICEEND(int PRICEEND) {
            this.PRICEEND = PRICEEND;
        }

        public int getPRICESTART() {
            return PRICESTART;
        }

        public void setPRICESTART(int PRICESTART) {
            this.PRICESTART = PRICESTART;
        }

        public int getPRICE_FLAG() {
            return PRICE_FLAG;
        }

        public void setPRICE_FLAG(int PRICE_FLAG) {
            this.PRICE_FLAG = PRICE_FLAG;
        }

        public String getREAL_TIME() {
            return REAL_TIME;
        }

        public void setREAL_TIME(String REAL_TIME) {
            this.REAL_TIME = REAL_TIME;
        }

        public String getROOM_ID() {
            return ROOM_ID;
        }

        public void setROOM_ID(String ROOM_ID) {
            this.ROOM_ID = ROOM_ID;
        }

        public String getSTART_STR() {
            return START_STR;
        }

        public void setSTART_STR(String START_STR) {
            this.START_STR = START_STR;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public String getSTART_TIME_NOW() {
            return START_TIME_NOW;
        }

        public void setSTART_TIME_NOW(String START_TIME_NOW) {
            this.START_TIME_NOW = START_TIME_NOW;
        }

        /**
         * START_TIME, START_TIME_NOW, START_TIME_Str and START_STR are four separate String
         * fields. Nothing here keeps them in step or parses any of them.
         */
        public String getSTART_TIME_Str() {
            return START_TIME_Str;
        }

        public void setSTART_TIME_Str(String START_TIME_Str) {
            this.START_TIME_Str = START_TIME_Str;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public int getSTUDENT_ID() {
            return STUDENT_ID;
        }

        public void setSTUDENT_ID(int STUDENT_ID) {
            this.STUDENT_ID = STUDENT_ID;
        }

        public int getSTYLE() {
            return STYLE;
        }

        public void setSTYLE(int STYLE) {
            this.STYLE = STYLE;
        }

        public int getSUBJECT_ID() {
            return SUBJECT_ID;
        }

        public void setSUBJECT_ID(int SUBJECT_ID) {
            this.SUBJECT_ID = SUBJECT_ID;
        }

        public String getSUBJECT_NAME() {
            return SUBJECT_NAME;
        }

        public void setSUBJECT_NAME(String SUBJECT_NAME) {
            this.SUBJECT_NAME = SUBJECT_NAME;
        }

        public int getTIME_FLAG() {
            return TIME_FLAG;
        }

        public void setTIME_FLAG(int TIME_FLAG) {
            this.TIME_FLAG = TIME_FLAG;
        }

        public int getUPLOAD_RATE() {
            return UPLOAD_RATE;
        }

        public void setUPLOAD_RATE(int UPLOAD_RATE) {
            this.UPLOAD_RATE = UPLOAD_RATE;
        }

        public int getUSE_LEARN_NUM() {
            return USE_LEARN_NUM;
        }

        public void setUSE_LEARN_NUM(int USE_LEARN_NUM) {
            this.USE_LEARN_NUM = USE_LEARN_NUM;
        }

        public int getVERSION_ID() {
            return VERSION_ID;
        }

        public void setVERSION_ID(int VERSION_ID) {
            this.VERSION_ID = VERSION_ID;
        }

        public String getB_IMG() {
            return b_IMG;
        }

        public void setB_IMG(String b_IMG) {
            this.b_IMG = b_IMG;
        }

        public String getClassBeginTime() {
            return classBeginTime;
        }

        public void setClassBeginTime(String classBeginTime) {
            this.classBeginTime = classBeginTime;
        }

        public String getClassEndTime() {
            return classEndTime;
        }

        public void setClassEndTime(String classEndTime) {
            this.classEndTime = classEndTime;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getGradeId() {
            return gradeId;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getIsClass() {
            return isClass;
        }

        public void setIsClass(int isClass) {
            this.isClass = isClass;
        }

        public int getIslive() {
            return islive;
        }

        public void setIslive(int islive) {
            this.islive = islive;
        }

        public int getIy_type() {
            return iy_type;
        }

        public void setIy_type(int iy_type) {
            this.iy_type = iy_type;
        }

        public String getL_IMG() {
            return l_IMG;
        }

        public void setL_IMG(String l_IMG) {
            this.l_IMG = l_IMG;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getPlayBackKey() {
            return playBackKey;
        }

        public void setPlayBackKey(String playBackKey) {
            this.playBackKey = playBackKey;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getS_IMG() {
            return s_IMG;
        }

        public void setS_IMG(String s_IMG) {
            this.s_IMG = s_IMG;
        }

        public String getSortColumn() {
            return sortColumn;
        }

        public void setSortColumn(String sortColumn) {
            this.sortColumn = sortColumn;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public String getTagColor() {
            return tagColor;
        }

        public void setTagColor(String tagColor) {
            this.tagColor = tagColor;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        /**
         * getTeacherName reads teacherName and getTeacher_name below reads teacher_name. Whichever
         * of the two was never set stays null, so callers must know which one their data filled.
         */
        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public int getTeracherId() {
            return teracherId;
        }

        public void setTeracherId(int teracherId) {
            this.teracherId = teracherId;
        }

        /**
         * timeFlag and TIME_FLAG are independent ints. Setting one to 1 leaves the other at
         * whatever it held before, 0 on a new bean.
         */
        public int getTimeFlag() {
            return timeFlag;
        }

        public void setTimeFlag(int timeFlag) {
            this.timeFlag = timeFlag;
        }

        /**
         * type is an int that this class does not interpret. Its setter stores any value given,
         * including negatives.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A static nested holder for one entry of listTeacher. Like ListLectureBean, it has Java's
     * implicit public no-argument constructor, is not Parcelable, and is never written by the
     * enclosing writeToParcel.
     */
    public static class ListTeacherBean {

        private int ALLOW_TUTOR;
        private int AREA_ID;
        private String BIRTHDAY;
        private int CHANNEL_ONE;
        private int CHANNEL_TWO;
        private int CITY_ID;
        private int COURSE_ID;
        private String CREATE_TIME;
        private String EMAIL;
        private String END_TIME;
        private String EVALUATE;
        private String HEAD_IMG;
        private int ID;
        private int LECTURE_ID;
        private int LEC_STATUD;
        private String NAME;
        private String NICK_NAME;
        private String PASSWORD;
        private String PHONE_NUM;
        private int PROVINCE_ID;
        private int SCHOOL_ID;
        private int SEX;
        private String START_TIME;
        private int STATUS;
        private int TARGET;
        private String USERNAME;
        private String areaName;
        /**
         * auth is typed Object, so callers must cast whatever they stored back to its real type. A
         * wrong cast fails with ClassCastException in the caller's code, not in this class.
         */
        private Object auth;
        private int category;
        private String cityName;
        private int classId;
        private String depName;
        private int grade;
        private String gradeName;
        private String idCard;
        private int identity;
        private String identityName;
        private int isNotCertificate;
        private String isNotCertificatePic;
        private String isNotDegreePic;
        private String isNotIdCardPic;
        private String oneName;
        private String provinceName;
        private int rowCount;
        private int rowStart;
        private String schoolName;
        private String sortColumn;
        /**
         * subject and subjectId are two separate ints, and nothing here keeps them equal. Code
         * should read whichever one its data actually set.
         */
        private int subject;
        private int subjectId;
        private String subjectName;
        private String t_CAREGORY;
        private String t_IDENTITY;
        private String t_NUMBER;
        private int teacherDegree;
        private String teacherIds;
        private int teacherType;
        private String twoName;
        private int type;
        private String typeName;
        /**
         * vedioName1, vedioUrl1, vedioName2 and vedioUrl2 are four separate Strings with no link
         * enforced between a name and its partner. Any one of them can be null while another is
         * set.
         */
        private String vedioName1;
        private String vedioName2;
        private String vedioUrl1;
        private String vedioUrl2;
        private int version;
        private String versionName;
        private int year_department;

        public int getALLOW_TUTOR() {
            return ALLOW_TUTOR;
        }

        public void setALLOW_TUTOR(int ALLOW_TUTOR) {
            this.ALLOW_TUTOR = ALLOW_TUTOR;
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

        public int getCOURSE_ID() {
            return COURSE_ID;
        }

        public void setCOURSE_ID(int COURSE_ID) {
            this.COURSE_ID = COURSE_ID;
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

        public String getEND_TIME() {
            return END_TIME;
        }

        public void setEND_TIME(String END_TIME) {
            this.END_TIME = END_TIME;
        }

        public String getEVALUATE() {
            return EVALUATE;
        }

        public void setEVALUATE(String EVALUATE) {
            this.EVALUATE = EVALUATE;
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

        public int getLECTURE_ID() {
            return LECTURE_ID;
        }

        public void setLECTURE_ID(int LECTURE_ID) {
            this.LECTURE_ID = LECTURE_ID;
        }

        public int getLEC_STATUD() {
            return LEC_STATUD;
        }

        public void setLEC_STATUD(int LEC_STATUD) {
            this.LEC_STATUD = LEC_STATUD;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getNICK_NAME() {
            return NICK_NAME;
        }

        public void setNICK_NAME(String NICK_NAME) {
            this.NICK_NAME = NICK_NAME;
        }

        public String getPASSWORD() {
            return PASSWORD;
        }

        public void setPASSWORD(String PASSWORD) {
            this.PASSWORD = PASSWORD;
        }

        public String getPHONE_NUM() {
            return PHONE_NUM;
        }

        public void setPHONE_NUM(String PHONE_NUM) {
            this.PHONE_NUM = PHONE_NUM;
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

        public String getSTART_TIME() {
            return START_TIME;
        }

        public void setSTART_TIME(String START_TIME) {
            this.START_TIME = START_TIME;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public int getTARGET() {
            return TARGET;
        }

        public void setTARGET(int TARGET) {
            this.TARGET = TARGET;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * Returns the stored Object reference itself, or null when it was never set.
         */
        public Object getAuth() {
            return auth;
        }

        /**
         * Accepts any object, including null, and keeps the reference as given.
         */
        public void setAuth(Object auth) {
            this.auth = auth;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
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

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public int getIsNotCertificate() {
            return isNotCertificate;
        }

        public void setIsNotCertificate(int isNotCertificate) {
            this.isNotCertificate = isNotCertificate;
        }

        public String getIsNotCertificatePic() {
            return isNotCertificatePic;
        }

        public void setIsNotCertificatePic(String isNotCertificatePic) {
            this.isNotCertificatePic = isNotCertificatePic;
        }

        public String getIsNotDegreePic() {
            return isNotDegreePic;
        }

        public void setIsNotDegreePic(String isNotDegreePic) {
            this.isNotDegreePic = isNotDegreePic;
        }

        public String getIsNotIdCardPic() {
            return isNotIdCardPic;
        }

        public void setIsNotIdCardPic(String isNotIdCardPic) {
            this.isNotIdCardPic = isNotIdCardPic;
        }

        public String getOneName() {
            return oneName;
        }

        public void setOneName(String oneName) {
            this.oneName = oneName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        /**
         * rowCount and rowStart also appear in the outer class and in ListLectureBean. Each class
         * stores its own values, so setting them on a teacher entry does not affect the course or
         * lecture objects.
         */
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

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSortColumn() {
            return sortColumn;
        }

        public void setSortColumn(String sortColumn) {
            this.sortColumn = sortColumn;
        }

        public int getSubject() {
            return subject;
        }

        public void setSubject(int subject) {
            this.subject = subject;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getT_CAREGORY() {
            return t_CAREGORY;
        }

        public void setT_CAREGORY(String t_CAREGORY) {
            this.t_CAREGORY = t_CAREGORY;
        }

        public String getT_IDENTITY() {
            return t_IDENTITY;
        }

        public void setT_IDENTITY(String t_IDENTITY) {
            this.t_IDENTITY = t_IDENTITY;
        }

        public String getT_NUMBER() {
            return t_NUMBER;
        }

        public void setT_NUMBER(String t_NUMBER) {
            this.t_NUMBER = t_NUMBER;
        }

        public int getTeacherDegree() {
            return teacherDegree;
        }

        public void setTeacherDegree(int teacherDegree) {
            this.teacherDegree = teacherDegree;
        }

        public String getTeacherIds() {
            return teacherIds;
        }

        public void setTeacherIds(String teacherIds) {
            this.teacherIds = teacherIds;
        }

        public int getTeacherType() {
            return teacherType;
        }

        public void setTeacherType(int teacherType) {
            this.teacherType = teacherType;
        }

        public String getTwoName() {
            return twoName;
        }

        public void setTwoName(String twoName) {
            this.twoName = twoName;
        }

        /**
         * type is an int and typeName a String, and no code here derives one from the other. A
         * caller that needs both filled must set both.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getVedioName1() {
            return vedioName1;
        }

        public void setVedioName1(String vedioName1) {
            this.vedioName1 = vedioName1;
        }

        public String getVedioName2() {
            return vedioName2;
        }

        public void setVedioName2(String vedioName2) {
            this.vedioName2 = vedioName2;
        }

        public String getVedioUrl1() {
            return vedioUrl1;
        }

        public void setVedioUrl1(String vedioUrl1) {
            this.vedioUrl1 = vedioUrl1;
        }

        public String getVedioUrl2() {
            return vedioUrl2;
        }

        public void setVedioUrl2(String vedioUrl2) {
            this.vedioUrl2 = vedioUrl2;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public int getYear_department() {
            return year_department;
        }

        /**
         * Like every setter in this document, it returns void and performs only the assignment. A
         * value such as 3 is stored as given and no other field changes.
         */
        public void setYear_department(int year_department) {
            this.year_department = year_department;
        }
    }
}

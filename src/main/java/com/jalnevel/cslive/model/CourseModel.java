/*
 * Holds one course record as a mutable bean with a get/set pair per field, and lets Android
 * rebuild it from a Parcel through CREATOR and the protected Parcel constructor. That constructor
 * reads a boolean flag, then ints, strings and two doubles in one fixed order, and leaves the four
 * list fields null. Several values exist twice under different spellings, such as ID and id, NAME
 * and name, or endTime and end_time. Each copy has its own accessors, and nothing links the two.
 * The nested ListTeacherBean is a plain holder for the entries of listTeacher and takes no part in
 * parceling.
 */
package com.jalnevel.cslive.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Two constructors fill an instance: the no-arg one leaves every field at its Java default (false,
 * 0, 0.0 or null), and the Parcel one fills every scalar and string field but none of the lists.
 * All other state changes go through the public setters, which store the argument as given with no
 * checks.
 */
public class CourseModel implements Parcelable {

    /**
     * Android finds this field by name when it unmarshals a CourseModel, so it must stay public,
     * static, final and named CREATOR. Each step of reading is left to the protected Parcel
     * constructor, so changes to the parcel layout belong there.
     */
    public static final Parcelable.Creator<CourseModel> CREATOR = new Parcelable.Creator<CourseModel>() {
        @Override
        public CourseModel createFromParcel(Parcel in) {
            // Reading starts wherever the Parcel's current position is, so the caller must already
            // have positioned it at the start of this object's data.
            return new CourseModel(in);
        }

        @Override
        public CourseModel[] newArray(int size) {
            // Returns an array of the requested length whose slots all start as null; nothing here
            // fills them. For example, newArray(3) gives three null entries.
            return new CourseModel[size];
        }
    };

    /**
     * Set only by setMyCourse or by the first byte of the parcel stream. It defaults to false when
     * the no-arg constructor is used.
     */
    private boolean isMyCourse;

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
    /**
     * Uses the isX/setX naming for a boolean, so the getter is isMyCourse() rather than
     * getMyCourse().
     */
    public boolean isMyCourse() {
        return isMyCourse;
    }

    public void setMyCourse(boolean myCourse) {
        isMyCourse = myCourse;
    }
    /**
     * getId and setId work on the lowercase id field declared further down, not on the uppercase
     * ID field above. The two ints are independent: after setId(5), getID() still returns whatever
     * ID held before.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    /**
     * VERSION_NAME sits apart from VERSION_ID in the declarations, but both are read back to back
     * in the Parcel constructor (VERSION_ID, then VERSION_NAME). Declaration order therefore says
     * nothing about stream order.
     */
    private String VERSION_NAME;
    private String ZJNAME;
    private String ZJNUM;
    private int areaId;
    private String b_IMG;
    /**
     * bzMoney and bz_money are separate ints with separate accessors, and so are their Start/End
     * and current variants. Writing one never updates another.
     */
    private int bzMoney;
    private int bz_money;
    private int bz_moneyEnd;
    private int bz_moneyStart;
    private String complete;
    private int courseCount;
    private String course_time;
    private int currentbz_money;
    private int currentbz_moneyEnd;
    private int currentbz_moneyStart;
    /**
     * currentprice and price are doubles and can hold fractions, while the matching Start/End
     * fields are ints and hold whole numbers only.
     */
    private double currentprice;
    private int currentpriceEnd;
    private int currentpriceStart;
    /**
     * endTime and end_time are two unrelated strings, each with its own getter and setter. The
     * same holds for startTime and start_time below.
     */
    private String endTime;
    private String end_time;
    private String flag;
    private String gradeStr;
    private int is_full;
    private int is_over;
    private int iy_type;
    private String l_IMG;
    private int lectureCount;
    /**
     * orderByKey, sortColumn, rowStart and rowCount are stored and parceled like any other value;
     * no code in this class acts on them.
     */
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
    /**
     * This lowercase id is the field behind getId/setId. It is distinct from the uppercase ID,
     * which is backed by getID/setID.
     */
    private int id;
    private String subjectStr;
    private String t_NUMBER;
    private String tagColor;
    private String tagName;
    /**
     * name is separate from the uppercase NAME. It is also the last value the Parcel constructor
     * reads.
     */
    private String name;
    /**
     * None of the four list fields is read from a Parcel, so an instance built by CREATOR has all
     * four null, and code that iterates them must handle null. Three of them are declared List<?>,
     * so their elements come back typed only as Object.
     */
    private List<?> lectureList;
    private List<?> listLecture;
    /**
     * The only list whose element type is fixed, holding ListTeacherBean entries.
     */
    private List<ListTeacherBean> listTeacher;
    private List<?> teacherList;

    /**
     * Leaves every field at its Java default. isMyCourse is false, numbers are 0 or 0.0, and
     * strings and lists are null.
     */
    public CourseModel() {
    }

    /**
     * Reads values one after another from the Parcel's current position, so the data must have
     * been written with exactly this sequence of types. Inserting, removing, reordering or
     * retyping one read shifts every later field onto bytes meant for another field, so changes
     * here must preserve the existing sequence.
     */
    protected CourseModel(Parcel in) {
        // The flag travels as a single byte, and any nonzero byte becomes true: a byte of 1 gives
        // true and 0 gives false.
        isMyCourse = in.readByte() != 0;
        CITY_ID = in.readInt();
        // readString can return null when null was written, so each string field may be null after
        // unparceling.
        COURSE_IDS = in.readString();
        COURSE_STYLE = in.readInt();
        COURSE_SUB_STYLE = in.readInt();
        CREATE_TIME = in.readString();
        CREATE_TIME_END = in.readString();
        CREATE_TIME_START = in.readString();
        END_STR = in.readString();
        GRADE_ID = in.readInt();
        GRADE_NAME = in.readString();
        // The uppercase ID occupies this early slot. The lowercase id has its own slot much later,
        // after studentId.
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
        // Switches from the uppercase group to the camel- and snake-case group. The order within
        // each group still matters, since the whole stream is positional.
        areaId = in.readInt();
        b_IMG = in.readString();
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
        // One of only two readDouble calls, price being the other. Reading this slot with readInt
        // would consume the wrong number of bytes and misalign every field after it.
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
        // The second readDouble, for price. The int reads on either side are priceStart/priceEnd
        // and orderCount, not doubles.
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
        // Fills the lowercase id that getId returns. It comes right after studentId, so both reads
        // must keep this relative order.
        id = in.readInt();
        subjectStr = in.readString();
        t_NUMBER = in.readString();
        tagColor = in.readString();
        tagName = in.readString();
        // Reading stops here: the lists are not read, and the constructor consumes nothing from
        // the parcel beyond this string.
        name = in.readString();
    }


    /**
     * All getters and setters below return or store the field directly, with no validation,
     * copying or conversion.
     */
    public int getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(int CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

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

    /**
     * Returns the uppercase ID filled from the early parcel slot. getId further up returns the
     * unrelated lowercase id.
     */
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

    /**
     * Returns the uppercase NAME. getName near the end of the class returns the separate lowercase
     * name, and the two can differ.
     */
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

    /**
     * Returns TAG_NAME. getTagName returns the separate tagName field; the two are never kept in
     * step.
     */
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

    /**
     * Returns bzMoney, which is independent of bz_money returned by getBz_money below.
     */
    public int getBzMoney() {
        return bzMoney;
    }

    public void setBzMoney(int bzMoney) {
        this.bzMoney = bzMoney;
    }

    /**
     * Returns bz_money. Setting bzMoney does not affect this value.
     */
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

    /**
     * Returns a double. The paired currentpriceStart/currentpriceEnd accessors return ints.
     */
    public double getCurrentprice() {
        return currentprice;
    }

    public void setCurrentprice(double currentprice) {
        this.currentprice = currentprice;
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
     * Returns endTime. getEnd_time returns the separate end_time, and either may be null when the
     * other is set.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns end_time, independent of endTime above.
     */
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
     * Returns a double read with readDouble. priceStart and priceEnd next to it are plain ints.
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
     * Returns startTime, independent of start_time returned by getStart_time.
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

    /**
     * t_NUMBER here is a String of this course and is unrelated to the field of the same name in
     * ListTeacherBean.
     */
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

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     * It is null after unparceling unless setLectureList has been called.
     */
    public List<?> getLectureList() {
        return lectureList;
    }

    /**
     * Stores the caller's reference without copying, so later changes to that list are visible
     * here.
     */
    public void setLectureList(List<?> lectureList) {
        this.lectureList = lectureList;
    }

    public List<?> getListLecture() {
        return listLecture;
    }

    public void setListLecture(List<?> listLecture) {
        this.listLecture = listLecture;
    }

    /**
     * Null after unparceling, and otherwise whatever list was last passed to setListTeacher. Its
     * elements are ListTeacherBean instances.
     */
    public List<ListTeacherBean> getListTeacher() {
        return listTeacher;
    }

    public void setListTeacher(List<ListTeacherBean> listTeacher) {
        this.listTeacher = listTeacher;
    }

    /**
     * teacherList and listTeacher are two different fields; only listTeacher has a typed element.
     */
    public List<?> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<?> teacherList) {
        this.teacherList = teacherList;
    }

    /**
     * Returns the lowercase name, the last field filled by the Parcel constructor, not the
     * uppercase NAME.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returning 0 tells the framework that the parceled data carries no special objects such as
     * file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Static nested class, so it can be created without an enclosing CourseModel. It has only the
     * implicit no-arg constructor and is not Parcelable, so every field keeps its Java default
     * until a setter runs.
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
         * Typed as Object, so callers must check and cast whatever value it holds before using it.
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
        /**
         * rowCount, rowStart and sortColumn repeat names used in CourseModel but are separate
         * fields of each teacher entry.
         */
        private int rowCount;
        private int rowStart;
        private String schoolName;
        private String sortColumn;
        private int subject;
        private int subjectId;
        private String subjectName;
        private String t_CAREGORY;
        private String t_IDENTITY;
        /**
         * A separate String from CourseModel.t_NUMBER; setting one never changes the other.
         */
        private String t_NUMBER;
        private int teacherDegree;
        private String teacherIds;
        private int teacherType;
        private String twoName;
        private int type;
        private String typeName;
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

        /**
         * This class has only the uppercase ID, so unlike CourseModel there is no getId/getID pair
         * to confuse.
         */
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

        /**
         * NAME and NICK_NAME are two independent strings, and either may be null.
         */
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
         * Returns the raw Object with no cast. The caller decides what type to expect.
         */
        public Object getAuth() {
            return auth;
        }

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

        /**
         * identity is an int, while identityName and t_IDENTITY are separate strings; no code here
         * derives one from another.
         */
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

        /**
         * subject and subjectId are two independent ints, and subjectName is a third, unrelated
         * string.
         */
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

        /**
         * t_CAREGORY is a String kept apart from the int category field; the spelling is part of
         * the accessor name and must be used as is.
         */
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

        /**
         * version is an int and versionName a String, stored and set independently.
         */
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

        /**
         * Last accessor pair of the bean; like the rest, it returns and stores the raw int with no
         * range check.
         */
        public int getYear_department() {
            return year_department;
        }

        public void setYear_department(int year_department) {
            this.year_department = year_department;
        }
    }
}

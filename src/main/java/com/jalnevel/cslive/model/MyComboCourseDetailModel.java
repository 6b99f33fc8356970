/*
 * Course package data passed between screens as a Parcelable: writeToParcel writes the fields in a
 * fixed order and the Parcel constructor reads them back in that same order, with the lectures
 * written as a typed list and rebuilt through ListLectureBean.CREATOR. The only setter the classes
 * expose is ListLectureBean.setType.
 */
package com.jalnevel.cslive.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A course package: name, cover, prices, introduction and its lectures. Parcelable, lectures
 * included, because the package pages receive it through their arguments.
 */
public class MyComboCourseDetailModel implements Parcelable {

    private String name;
    private String b_IMG;
    private double price;
    private double vipPrice;
    private String info;
    private List<ListLectureBean> listLecture;

    /**
     * Leaves every field at its default: strings and the list null, both prices 0.
     */
    public MyComboCourseDetailModel() {
    }

    /**
     * Reads in exactly the order of writeToParcel; adding or moving a field in one without the
     * other shifts every later value. createTypedArrayList gives null when a null list was
     * written.
     */
    protected MyComboCourseDetailModel(Parcel in) {
        name = in.readString();
        b_IMG = in.readString();
        price = in.readDouble();
        vipPrice = in.readDouble();
        info = in.readString();
        listLecture = in.createTypedArrayList(ListLectureBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(b_IMG);
        dest.writeDouble(price);
        dest.writeDouble(vipPrice);
        dest.writeString(info);
        // Writes each lecture through its own writeToParcel, so ListLectureBean must stay
        // Parcelable.
        dest.writeTypedList(listLecture);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR; the receiving side uses it to rebuild the
     * object.
     */
    public static final Creator<MyComboCourseDetailModel> CREATOR = new Creator<MyComboCourseDetailModel>() {
        @Override
        public MyComboCourseDetailModel createFromParcel(Parcel in) {
            return new MyComboCourseDetailModel(in);
        }

        @Override
        public MyComboCourseDetailModel[] newArray(int size) {
            // Only allocates the array; its elements stay null.
            return new MyComboCourseDetailModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getB_IMG() {
        return b_IMG;
    }

    public double getPrice() {
        return price;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Returns the stored list itself, so a change made through it, such as setType on a lecture,
     * is seen by every holder of this model.
     */
    public List<ListLectureBean> getListLecture() {
        return listLecture;
    }

    /**
     * One lecture of the package. type: 1 live now, 2 finished, 3 not started; playBackKey "1"
     * when a replay exists.
     */
    public static class ListLectureBean implements Parcelable {
        private int ID;
        private String NAME;
        private String START_TIME;
        private String END_TIME;
        private String ROOM_ID;
        private int courseId;
        private int teracherId;
        /**
         * State code 1, 2 or 3 as described above.
         */
        private int type;
        /**
         * A string rather than a boolean: "1" marks an available replay, so compare it with
         * equals.
         */
        private String playBackKey;

        public ListLectureBean() {
        }

        /**
         * Same ordering rule as the outer class: nine values, ints and strings, read in the order
         * writeToParcel writes them.
         */
        protected ListLectureBean(Parcel in) {
            ID = in.readInt();
            NAME = in.readString();
            START_TIME = in.readString();
            END_TIME = in.readString();
            ROOM_ID = in.readString();
            courseId = in.readInt();
            teracherId = in.readInt();
            type = in.readInt();
            playBackKey = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ID);
            dest.writeString(NAME);
            dest.writeString(START_TIME);
            dest.writeString(END_TIME);
            dest.writeString(ROOM_ID);
            dest.writeInt(courseId);
            dest.writeInt(teracherId);
            dest.writeInt(type);
            dest.writeString(playBackKey);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListLectureBean> CREATOR = new Creator<ListLectureBean>() {
            @Override
            public ListLectureBean createFromParcel(Parcel in) {
                return new ListLectureBean(in);
            }

            @Override
            public ListLectureBean[] newArray(int size) {
                return new ListLectureBean[size];
            }
        };

        public int getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }

        public String getSTART_TIME() {
            return START_TIME;
        }

        public String getEND_TIME() {
            return END_TIME;
        }

        public String getROOM_ID() {
            return ROOM_ID;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getTeracherId() {
            return teracherId;
        }

        public int getType() {
            return type;
        }

        /**
         * The new type is seen by everyone holding the same list and is carried along when the
         * package is parcelled again.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getPlayBackKey() {
            return playBackKey;
        }
    }
}

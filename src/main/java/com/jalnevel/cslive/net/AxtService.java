/*
 * Turns calls on two service proxies, built by RetrofitUtil.getService, into RxJava Observables of
 * parsed models, exposed as static methods. Each method sends one request and, in a flatMap,
 * checks the ResultModel envelope for code "1". Most methods also check that items has the
 * expected JSON shape. Accepted items become models either through Gson or field by field with the
 * private getXFromJson helpers; anything else becomes an error carrying the server message.
 * Several methods read the stored user from UserManager, and liveLogin writes id and sig back into
 * that same user model.
 */
package com.jalnevel.cslive.net;

import com.jalnevel.cslive.manager.UserManager;
import com.jalnevel.cslive.model.AllGradeModel;
import com.jalnevel.cslive.model.CardModel;
import com.jalnevel.cslive.model.CourseDetailModel;
import com.jalnevel.cslive.model.CourseListModel;
import com.jalnevel.cslive.model.CourseModel;
import com.jalnevel.cslive.model.MyCardModel;
import com.jalnevel.cslive.model.MyComboCourseDetailModel;
import com.jalnevel.cslive.model.OnlineCountModel;
import com.jalnevel.cslive.model.OrderPayModel;
import com.jalnevel.cslive.model.PatchUserModel;
import com.jalnevel.cslive.model.ResultModel;
import com.jalnevel.cslive.model.UserModel;
import com.jalnevel.cslive.model.VersionModel;
import com.jalnevel.cslive.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class AxtService {
    /**
     * Created once when the class loads and shared by every request method except liveLogin,
     * addGroupMember, signUp and signFreeUp, which use liveService.
     */
    static HttpService httpService = RetrofitUtil.getService(Constants.baseHostUrl, HttpService.class);
    /**
     * Same construction as httpService but against Constants.BASE_LIVE_URL; it serves the login,
     * group and sign-up calls.
     */
    static LiveService liveService = RetrofitUtil.getService(Constants.BASE_LIVE_URL, LiveService.class);

    public static Observable<UserModel> userLogin(String nickName, String pwd) {
        // nickName is passed in both the first and third argument slots of the request; pwd is
        // forwarded unchanged.
        return httpService.userLogin(nickName, pwd, nickName).flatMap(new Func1<ResultModel, Observable<UserModel>>() {
            @Override
            public Observable<UserModel> call(ResultModel resultModel) {
                // Success needs both code "1" and object-shaped items, so a "1" reply with array
                // or null items still ends as an error. If getCode() returned null, the
                // NullPointerException thrown here is delivered by flatMap as onError.
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    Gson gson = new Gson();
                    // items is serialized back to text and reparsed by Gson into UserModel; the
                    // anonymous TypeToken carries the target type, which for a non-generic class
                    // equals UserModel.class.
                    UserModel userModel = gson.fromJson(jsonObject.toString(), new TypeToken<UserModel>() {
                    }.getType());
                    return Observable.just(userModel);
                } else {
                    // The server message becomes the Throwable's message, so subscribers see it
                    // through getMessage() in onError.
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<ArrayList<CardModel>> cardList() {
        return httpService.cardList().flatMap(new Func1<ResultModel, Observable<ArrayList<CardModel>>>() {
            @Override
            public Observable<ArrayList<CardModel>> call(ResultModel resultModel) {
                // The list endpoints require items to be a JSON array; an object or null items
                // with code "1" is reported as an error rather than as an empty list.
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    Gson gson = new Gson();
                    ArrayList<CardModel> cardModels = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<CardModel>>() {
                    }.getType());
                    return Observable.just(cardModels);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<ArrayList<CourseListModel>> courseList() {
        // The school id is read when courseList is called, not when the Observable is subscribed.
        // A later user change doesn't alter an already built request, and any exception from the
        // lookup reaches the caller directly instead of onError.
        int schoolId = UserManager.getInstance().getUserModel().getSCHOOL_ID();
        return httpService.courseList(schoolId).flatMap(new Func1<ResultModel, Observable<ArrayList<CourseListModel>>>() {
            @Override
            public Observable<ArrayList<CourseListModel>> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    Gson gson = new Gson();
                    ArrayList<CourseListModel> courseLists = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<CourseListModel>>() {
                    }.getType());
                    return Observable.just(courseLists);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<ArrayList<AllGradeModel>> gradeList() {
        // Same pattern as courseList: the stored user's school id is captured at call time and the
        // reply must be a JSON array.
        int schoolId = UserManager.getInstance().getUserModel().getSCHOOL_ID();
        return httpService.gradeList(schoolId).flatMap(new Func1<ResultModel, Observable<ArrayList<AllGradeModel>>>() {
            @Override
            public Observable<ArrayList<AllGradeModel>> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    Gson gson = new Gson();
                    ArrayList<AllGradeModel> list = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<AllGradeModel>>() {
                    }.getType());
                    return Observable.just(list);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<String> register(String phone, String pwd, String mobileCode) {
        // phone fills both the first and fourth argument slots; on success the reply body is
        // ignored.
        return httpService.userRegister(phone, pwd, mobileCode, phone).flatMap(new Func1<ResultModel, Observable<String>>() {
            @Override
            public Observable<String> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1")) {
                    // The constant "1" only signals success; callers learn nothing else from the
                    // value.
                    return Observable.just("1");
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<String> code(String phone) {
        // phone is sent twice; like register, success emits "1" and failures emit the server
        // message.
        return httpService.userCode(phone, phone).flatMap(new Func1<ResultModel, Observable<String>>() {
            @Override
            public Observable<String> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just("1");
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<UserModel> codeLogin(String phone, String code) {
        // Same parsing as userLogin: object-shaped items become a UserModel, anything else is an
        // error.
        return httpService.codeLogin(phone, code, phone).flatMap(new Func1<ResultModel, Observable<UserModel>>() {
            @Override
            public Observable<UserModel> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    Gson gson = new Gson();
                    UserModel userModel = gson.fromJson(jsonObject.toString(), new TypeToken<UserModel>() {
                    }.getType());
                    return Observable.just(userModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<MyCardModel> myMember(int id) {
        // id fills both argument slots of the request.
        return httpService.myMember(id, id).flatMap(new Func1<ResultModel, Observable<MyCardModel>>() {
            @Override
            public Observable<MyCardModel> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    Gson gson = new Gson();
                    MyCardModel myCardModel = gson.fromJson(jsonObject.toString(), new TypeToken<MyCardModel>() {
                    }.getType());
                    return Observable.just(myCardModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<ArrayList<CourseModel>> myCourseList(String id) {
        return httpService.myCourse(id, id).flatMap(new Func1<ResultModel, Observable<ArrayList<CourseModel>>>() {
            @Override
            public Observable<ArrayList<CourseModel>> call(ResultModel resultModel) {
                // Unlike the other list methods, code "1" alone decides success here; items that
                // are null or not an array yield an empty list instead of an error.
                if (resultModel.getCode().equals("1")) {
                    ArrayList<CourseModel> courseModels;
                    if (resultModel.getItems() instanceof JsonArray) {
                        JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                        Gson gson = new Gson();
                        courseModels = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<CourseModel>>() {
                        }.getType());
                    } else {
                        // Subscribers can always iterate the result without a null check on this
                        // path.
                        courseModels = new ArrayList<>();
                    }
                    return Observable.just(courseModels);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<ArrayList<CourseModel>> subjectCourseList(String gradeId, String subjectId, int pageNum, int rows) {
        int schoolId = UserManager.getInstance().getUserModel().getSCHOOL_ID();
        // pageNum and rows are forwarded as given, with no range check; the school id again comes
        // from the stored user at call time.
        return httpService.subjectCourse(schoolId, gradeId, subjectId, pageNum, rows).flatMap(new Func1<ResultModel, Observable<ArrayList<CourseModel>>>() {
            @Override
            public Observable<ArrayList<CourseModel>> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    Gson gson = new Gson();
                    ArrayList<CourseModel> list = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<CourseModel>>() {
                    }.getType());
                    return Observable.just(list);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }


    public static Observable<ArrayList<CourseModel>> homeCourseList(int pageNum, int rows) {
        int schoolId = UserManager.getInstance().getUserModel().getSCHOOL_ID();
        // pageNum is sent in both the second and fourth slots, so the two values always match.
        return httpService.homeCourseList(schoolId, pageNum, rows, pageNum).flatMap(new Func1<ResultModel, Observable<ArrayList<CourseModel>>>() {
            @Override
            public Observable<ArrayList<CourseModel>> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonArray) {
                    JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                    Gson gson = new Gson();
                    ArrayList<CourseModel> courseModels = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<CourseModel>>() {
                    }.getType());
                    return Observable.just(courseModels);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<CourseDetailModel> courseDetailList(int studentId, int courseId) {
        // courseId fills both the second and third argument slots alongside studentId.
        return httpService.myCourseDetail(studentId, courseId, courseId).flatMap(new Func1<ResultModel, Observable<CourseDetailModel>>() {
            @Override
            public Observable<CourseDetailModel> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    Gson gson = new Gson();
                    CourseDetailModel courseDetailModel = gson.fromJson(jsonObject.toString(), new TypeToken<CourseDetailModel>() {
                    }.getType());
                    return Observable.just(courseDetailModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<MyComboCourseDetailModel> getComboCourseDetail(int packageId) {
        // packageId fills both argument slots; object-shaped items are parsed by Gson into
        // MyComboCourseDetailModel.
        return httpService.myComboCourseDetail(packageId, packageId).flatMap(new Func1<ResultModel, Observable<MyComboCourseDetailModel>>() {
            @Override
            public Observable<MyComboCourseDetailModel> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    Gson gson = new Gson();
                    MyComboCourseDetailModel courseDetailModel = gson.fromJson(jsonObject.toString(), new TypeToken<MyComboCourseDetailModel>() {
                    }.getType());
                    return Observable.just(courseDetailModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<OnlineCountModel> getGroupMemberCount(String studentId, String roomId, int flag, int source, String version) {
        return httpService.getGroupMemberCount(studentId, roomId, flag, source, version).flatMap(new Func1<ResultModel, Observable<OnlineCountModel>>() {
            @Override
            public Observable<OnlineCountModel> call(ResultModel resultModel) {
                // Only onlineCount is copied into a fresh model, and every other member of items
                // is ignored.
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    OnlineCountModel onlineCountModel = new OnlineCountModel();
                    // A missing or null onlineCount becomes 0 via getIntFromJson, so a count of 0
                    // can't be told apart from an absent one.
                    onlineCountModel.setOnlineCount(getIntFromJson(jsonObject, "onlineCount"));
                    return Observable.just(onlineCountModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }


    public static Observable<String> playLecture() {
        UserModel userModel = UserManager.getInstance().getUserModel();
        // The user's ID goes as an int in the first slot and as its String form in the second; the
        // model is fetched once before the request is built.
        return httpService.playLecture(userModel.getID(), String.valueOf(userModel.getID())).flatMap(new Func1<ResultModel, Observable<String>>() {
            @Override
            public Observable<String> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just("1");
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }


    public static Observable<PatchUserModel> getStudentById(String id) {
        UserModel userModel = UserManager.getInstance().getUserModel();
        // The request uses the stored user's ID, converted to a String, for both parameters.
        return httpService.getStudentById(String.valueOf(userModel.getID()), String.valueOf(userModel.getID())).flatMap(new Func1<ResultModel, Observable<PatchUserModel>>() {
            @Override
            public Observable<PatchUserModel> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    Gson gson = new Gson();
                    PatchUserModel patchUserModel = gson.fromJson(jsonObject.toString(), new TypeToken<PatchUserModel>() {
                    }.getType());
                    return Observable.just(patchUserModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<UserModel> liveLogin(String username, String password, String ip, String provId, String cityId, String areaId) {
        // The six values are forwarded unchanged to liveService.
        return liveService.liveLogin(username, password, ip, provId, cityId, areaId).flatMap(new Func1<ResultModel, Observable<UserModel>>() {
            @Override
            public Observable<UserModel> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1")) {
                    // The user model is fetched when the reply arrives, not when liveLogin is
                    // called, and the same instance is changed in place and emitted.
                    UserModel userModel = UserManager.getInstance().getUserModel();
                    // With code "1" but non-object items, the stored user is emitted unchanged
                    // rather than failing.
                    if (resultModel.getItems() instanceof JsonObject) {
                        JsonObject itemJsonObject = (JsonObject) resultModel.getItems();
                        // A missing or null id or sig is stored as an empty string, which replaces
                        // any earlier value.
                        userModel.setId(getStringFromJson(itemJsonObject, "id"));
                        userModel.setUserSig(getStringFromJson(itemJsonObject, "sig"));
                    }
                    return Observable.just(userModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<String> addGroupMember(String studentId, String roomId) {
        return liveService.addGroupMember(studentId, roomId).flatMap(new Func1<ResultModel, Observable<String>>() {
            @Override
            public Observable<String> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1")) {
                    // On success the server message itself is emitted instead of the constant "1"
                    // used elsewhere.
                    return Observable.just(resultModel.getMessage());
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<String> getPlayBackUrl(String lectureId, String courseId) {
        // lectureId fills both the first and third slots, with courseId between them.
        return httpService.getPlayBackUrl(lectureId, courseId, lectureId).flatMap(new Func1<ResultModel, Observable<String>>() {
            @Override
            public Observable<String> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1")) {
                    // Unlike most methods, the shape of items is not checked first.
                    // getAsJsonObject throws if items is not a JSON object, and flatMap turns that
                    // exception into onError.
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    // If url is absent or null, an empty string is emitted rather than an error.
                    String data = getStringFromJson(jsonObject, "url");
                    return Observable.just(data);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<String> playback() {
        UserModel userModel = UserManager.getInstance().getUserModel();
        // Same request shape as playLecture: the ID as an int, then as a String; success emits
        // "1".
        return httpService.playback(userModel.getID(), String.valueOf(userModel.getID())).flatMap(new Func1<ResultModel, Observable<String>>() {
            @Override
            public Observable<String> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1")) {
                    return Observable.just("1");
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<OrderPayModel> signUp(int studentId, String account, int caid, String promoteCode) {
        // studentId, account, caid and promoteCode go to liveService as given.
        return liveService.signUp(studentId, account, caid, promoteCode).flatMap(new Func1<ResultModel, Observable<OrderPayModel>>() {
            @Override
            public Observable<OrderPayModel> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    OrderPayModel orderPayModel = new OrderPayModel();
                    orderPayModel.setNotify_url(getStringFromJson(jsonObject, "notify_url"));
                    // The order number is read from out_trade_no here and in signFreeUp, while
                    // getPay reads order_num.
                    orderPayModel.setOrder_num(getStringFromJson(jsonObject, "out_trade_no"));
                    // total_fee is scaled by 100 before it is stored. For example, 12.5 becomes
                    // 1250.0, and a missing fee becomes 0 × 100 = 0.
                    orderPayModel.setPrice(getDoubleFromJson(jsonObject, "total_fee") * 100);
                    return Observable.just(orderPayModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    /**
     * Same request and parsing as signUp, except the price scaling.
     */
    public static Observable<OrderPayModel> signFreeUp(int studentId, String account, int caid, String promoteCode) {
        return liveService.signFreeUp(studentId, account, caid, promoteCode).flatMap(new Func1<ResultModel, Observable<OrderPayModel>>() {
            @Override
            public Observable<OrderPayModel> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    OrderPayModel orderPayModel = new OrderPayModel();
                    orderPayModel.setNotify_url(getStringFromJson(jsonObject, "notify_url"));
                    orderPayModel.setOrder_num(getStringFromJson(jsonObject, "out_trade_no"));
                    // Here total_fee is stored unscaled, so 12.5 stays 12.5; code that reads
                    // getPrice() must know which method produced the model.
                    orderPayModel.setPrice(getDoubleFromJson(jsonObject, "total_fee"));
                    return Observable.just(orderPayModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<OrderPayModel> getPay(int userId, String vipId, int payType) {
        // userId fills both the first and fourth slots; vipId and payType sit between them.
        return httpService.memberPay(userId, vipId, payType, userId).flatMap(new Func1<ResultModel, Observable<OrderPayModel>>() {
            @Override
            public Observable<OrderPayModel> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    OrderPayModel orderPayModel = new OrderPayModel();
                    orderPayModel.setNotify_url(getStringFromJson(jsonObject, "notify_url"));
                    orderPayModel.setOrder_num(getStringFromJson(jsonObject, "order_num"));
                    // price is copied as read, with no scaling; missing or null gives 0.
                    orderPayModel.setPrice(getDoubleFromJson(jsonObject, "price"));
                    return Observable.just(orderPayModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<VersionModel> getVersion(int platType) {
        // platType fills both slots; the same endpoint is used by versonUpdate, which parses by
        // hand instead of with Gson.
        return httpService.getVersion(platType, platType).flatMap(new Func1<ResultModel, Observable<VersionModel>>() {
            @Override
            public Observable<VersionModel> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    Gson gson = new Gson();
                    VersionModel versionModel = gson.fromJson(jsonObject.toString(), new TypeToken<VersionModel>() {
                    }.getType());
                    return Observable.just(versionModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<ArrayList<CourseModel>> myCourseComboList(String id) {
        return httpService.myComboCourse(id, id).flatMap(new Func1<ResultModel, Observable<ArrayList<CourseModel>>>() {
            @Override
            public Observable<ArrayList<CourseModel>> call(ResultModel resultModel) {
                // Code "1" with array items maps every element; code "1" with any other items
                // reaches Observable.just(null), which emits a null list that subscribers must
                // handle.
                if (resultModel.getCode().equals("1")) {
                    if (resultModel.getItems() instanceof JsonArray) {
                        JsonArray jsonArray = resultModel.getItems().getAsJsonArray();
                        ArrayList<CourseModel> courseModels = new ArrayList<>();
                        // Every element must be a JSON object, or getAsJsonObject throws and the
                        // whole list fails through onError. An empty array yields an empty list.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                            CourseModel courseModel = new CourseModel();
                            // Server members are renamed while copying: startTime goes into
                            // CREATE_TIME and b_IMG into S_IMG. Only these four fields are set.
                            courseModel.setCREATE_TIME(getStringFromJson(jsonObject, "startTime"));
                            courseModel.setID(getIntFromJson(jsonObject, "id"));
                            courseModel.setS_IMG(getStringFromJson(jsonObject, "b_IMG"));
                            courseModel.setNAME(getStringFromJson(jsonObject, "name"));
                            courseModels.add(courseModel);
                        }
                        return Observable.just(courseModels);
                    }
                    // This path emits null instead of the empty list that myCourseList returns for
                    // the same case.
                    return Observable.just(null);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<VersionModel> versonUpdate(int platType) {
        // Same request as getVersion, but the model is filled member by member from upper-case
        // keys.
        return httpService.getVersion(platType, platType).flatMap(new Func1<ResultModel, Observable<VersionModel>>() {
            @Override
            public Observable<VersionModel> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1") && resultModel.getItems() instanceof JsonObject) {
                    JsonObject jsonObject = resultModel.getItems().getAsJsonObject();
                    VersionModel versionModel = new VersionModel();
                    // Missing string members become "" and missing int members become 0. A
                    // non-numeric value in an int member such as "x" in FORCED throws
                    // NumberFormatException, delivered as onError.
                    versionModel.setNAME(getStringFromJson(jsonObject, "NAME"));
                    versionModel.setDIR(getStringFromJson(jsonObject, "DIR"));
                    versionModel.setDRSC(getStringFromJson(jsonObject, "DRSC"));
                    versionModel.setPLAT_TYPE(getIntFromJson(jsonObject, "PLAT_TYPE"));
                    versionModel.setSTATUS(getIntFromJson(jsonObject, "STATUS"));
                    versionModel.setFORCED(getIntFromJson(jsonObject, "FORCED"));
                    versionModel.setSYS_TYPE(getIntFromJson(jsonObject, "SYS_TYPE"));
                    versionModel.setVERSION_CODE(getStringFromJson(jsonObject, "VERSION_CODE"));
                    return Observable.just(versionModel);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    public static Observable<String> getTeacherInfo(String id) {
        return httpService.getTeacherInfo(id, id).flatMap(new Func1<ResultModel, Observable<String>>() {
            @Override
            public Observable<String> call(ResultModel resultModel) {
                if (resultModel.getCode().equals("1")) {
                    // items is read as a plain string with no shape check; a JSON object or null
                    // items makes getAsString throw, and flatMap reports that as onError.
                    String webUrl = resultModel.getItems().getAsString();
                    return Observable.just(webUrl);
                } else {
                    return Observable.error(new Throwable(resultModel.getMessage()));
                }
            }
        });
    }

    /**
     * A member that is absent (get returns null) or explicit JSON null gives 0. Otherwise getAsInt
     * converts it: 5 gives 5, the string "5" also gives 5, 2.7 is truncated to 2, and "abc" throws
     * NumberFormatException.
     */
    private static int getIntFromJson(JsonObject object, String memberName) {
        JsonElement jsonElement = object.get(memberName);
        if (jsonElement == null || jsonElement.isJsonNull())
            return 0;
        else
            return jsonElement.getAsInt();
    }

    /**
     * Absent or null members give "" rather than null. Numbers come back as their text, for
     * example 42 gives "42", while objects and arrays with more than one element make getAsString
     * throw.
     */
    private static String getStringFromJson(JsonObject object, String memberName) {
        JsonElement jsonElement = object.get(memberName);
        if (jsonElement == null || jsonElement.isJsonNull())
            return "";
        else
            return jsonElement.getAsString();
    }

    /**
     * Same null handling as getIntFromJson, with 0 as the default and the value widened to long.
     */
    private static long getLongFromJson(JsonObject object, String memberName) {
        JsonElement jsonElement = object.get(memberName);
        if (jsonElement == null || jsonElement.isJsonNull())
            return 0;
        else
            return jsonElement.getAsLong();
    }

    /**
     * Absent or null gives false. A string is parsed with Boolean.parseBoolean, so "true" gives
     * true, but the number 1 is read as the text "1" and gives false.
     */
    private static boolean getBooleanFromJson(JsonObject object, String memberName) {
        JsonElement jsonElement = object.get(memberName);
        if (jsonElement == null || jsonElement.isJsonNull())
            return false;
        else
            return jsonElement.getAsBoolean();
    }

    /**
     * Returns null, not an empty object, for an absent or null member, so callers must null-check;
     * a non-object value makes getAsJsonObject throw.
     */
    private static JsonObject getObjectFromJson(JsonObject object, String memberName) {
        JsonElement jsonElement = object.get(memberName);
        if (jsonElement == null || jsonElement.isJsonNull())
            return null;
        else
            return jsonElement.getAsJsonObject();
    }

    /**
     * Absent or null gives 0. Numeric strings parse as well, so "12.50" gives 12.5, which signUp
     * then scales to 1250.0.
     */
    private static double getDoubleFromJson(JsonObject object, String memberName) {
        JsonElement jsonElement = object.get(memberName);
        if (jsonElement == null || jsonElement.isJsonNull())
            return 0;
        else
            return jsonElement.getAsDouble();
    }
}

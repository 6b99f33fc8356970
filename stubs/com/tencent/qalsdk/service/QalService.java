// Stand-in for the Tencent QAL SDK service: only its shared context field is used by the app.
package com.tencent.qalsdk.service;

import android.content.Context;

public class QalService {
    public static Context context;
}

/*
 * Stand-in for play-services-oss-licenses' licences screen (the library is not served here): it
 * lists the open-source libraries the app is built with, under the title set beforehand.
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {

    private static final String[] LIBRARIES = {
            "AndroidX", "Material Components", "RxJava", "RxAndroid", "RxBinding", "ButterKnife", "Dagger",
            "Koin", "Retrofit", "OkHttp", "Gson", "Guava", "streamsupport", "ExoPlayer", "Kotlin"
    };

    private static String sTitle;

    public static void setActivityTitle(String title) {
        sTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sTitle != null) {
            setTitle(sTitle);
        }
        TextView list = new TextView(this);
        list.setText(getTitle() + "\n\n" + TextUtils.join("\n", LIBRARIES));
        setContentView(list);
    }
}

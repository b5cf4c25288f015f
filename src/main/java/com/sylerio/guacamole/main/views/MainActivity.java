package com.sylerio.guacamole.main.views;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sylerio.guacamole.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
    }
}

/*
 * First intro screen. Tapping its text view stores the first-run marker in Preference, opens
 * IntoActivity2 and finishes itself, so Back does not return to this screen.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.Intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.Preference;
import com.pelvitec.livetvallchannelsfreeonlineguide.R;

public class IntoActivity1 extends AppCompatActivity {
    TextView txtText;
    Preference preference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference=new Preference(this);
        setContentView(R.layout.activity_into);
        txtText=findViewById(R.id.txtText);
        txtText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splash.CallHome compares getfirstclick() with this same literal, so once it is
                // stored, later launches skip the intro and take the ad or StartActivity path
                // instead.
                preference.setfirstclick("LoadingFirstTime");
                startActivity(new Intent(IntoActivity1.this,IntoActivity2.class));
                finish();
            }
        });
    }
}

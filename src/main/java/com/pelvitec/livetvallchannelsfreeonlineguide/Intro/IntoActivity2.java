/*
 * Second intro screen, continuing the chain that IntoActivity1 starts. A tap on its text view
 * opens SkipActivity and finishes this activity.
 */
package com.pelvitec.livetvallchannelsfreeonlineguide.Intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitec.livetvallchannelsfreeonlineguide.CommonUtilities.Preference;
import com.pelvitec.livetvallchannelsfreeonlineguide.R;

public class IntoActivity2 extends AppCompatActivity {

    TextView txtText;
    private Context mcontext;
    Preference preference;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_into_2);
        txtText=findViewById(R.id.txtText);
        txtText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IntoActivity2.this,SkipActivity.class));
                // Finishing here removes this intro page from the back stack, so Back pressed in
                // SkipActivity cannot step back into the intro.
                finish();
            }
        });
    }
}

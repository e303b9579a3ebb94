package com.lannevo.weeks.challenge.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lannevo.weeks.challenge.AppPref;
import com.lannevo.weeks.challenge.R;

/**
 * The terms shown until they are accepted; Accept stores that and opens Home.
 */
public class DisclosurActivity1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclosur1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.btnAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppPref.setIsTermsAccept(DisclosurActivity1.this, true);
                startActivity(new Intent(DisclosurActivity1.this, HomeActivity.class));
                finish();
            }
        });
    }
}

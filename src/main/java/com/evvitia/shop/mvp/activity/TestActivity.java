/*
 * Sets up the image view from its layout, attaches a fan-style circular progress indicator to it,
 * then calls loadImage.
 */
package com.evvitia.shop.mvp.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.jpeng.progress.CircleProgress;
import com.jpeng.progress.RectangleProgress;
import com.jpeng.progress.RotateProgress;
import com.jpeng.progress.enums.CircleStyle;
import com.evvitia.shop.R;

public class TestActivity extends AppCompatActivity{
    private ImageView imageView;
    CircleProgress progress;
    ProgressDialog progressDialog;
    RectangleProgress rectangleProgress;
    RotateProgress rotateProgress;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.textglide_activity);
        imageView=findViewById(R.id.image);

        handler=new Handler();
         // The indicator uses color c10 for both the progress and the text, and inject attaches it
         // to imageView.
         progress = new CircleProgress.Builder()
                .setProgressColor(getResources().getColor(R.color.c10))
                .setTextColor(getResources().getColor(R.color.c10))
                .setStyle(CircleStyle.FAN)
                .build();
         progress.inject(imageView);

        loadImage();

    }

    /**
     * Returns a CircleProgress built with the builder's default settings.
     */
    private CircleProgress generateProgress(ImageView view){



        return    new CircleProgress.Builder()
                                .build();
    }


    /**
     * Called at the end of onCreate, after the indicator is attached; its body is empty.
     */
    public void loadImage(){
    }
}

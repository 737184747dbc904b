/*
 * Base activity that prepares shared helpers in onCreate and offers screen helpers to subclasses.
 * onCreate stores the activity in mActivity, loads rs from a string resource, tints the status
 * bar, initialises Nammu and builds a Utils. Subclasses then call setContentView, which also binds
 * their ButterKnife views, so bound fields are usable only after that call. The navigation and
 * dialog helpers all go through mActivity, so they rely on onCreate having run.
 */
package com.bellerel.cyduse.vendor.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Utils;

import pl.tajchert.nammu.Nammu;

public class BaseActivity extends AppCompatActivity {
    public Activity mActivity;
    public Utils utils;
    public String rs = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set first, because setStatusbarColor and the Utils constructor both read
        // mActivity.
        mActivity =this;
        rs = getString(R.string.rs);
        setStatusbarColor();
        Nammu.init(this);
        utils = new Utils(mActivity);
    }
    /**
     * Clears the translucent flag and asks the window to draw the bar background so the
     * colorPrimaryDark tint shows; below Lollipop the bar is left as it is, and any exception is
     * only printed.
     */
    @SuppressLint("NewApi")
    private void setStatusbarColor() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = mActivity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
    public void showToast(String msg){
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG).show();
    }
    /**
     * Each overload sets FLAG_ACTIVITY_CLEAR_TOP, so if cls already runs in the task, the screens
     * above it are finished and it is brought forward rather than stacked again.
     */
    protected void changeActivity(Class cls,Bundle bundle){
        Intent i=new Intent(mActivity,cls);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtras(bundle);
        startActivity(i);
    }
    protected void changeActivity(Class cls){
        Intent i=new Intent(mActivity,cls);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
    protected void changeActivity(Class cls,Bundle bundle,int requestCode){
        Intent i=new Intent(mActivity,cls);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtras(bundle);
        startActivityForResult(i,requestCode);
    }
    /**
     * Shows a white dialog with black text whose OK button just dismisses it; the int overload
     * resolves a string resource id first.
     */
    public void alertBox(String message){
        MaterialDialog alertDialog = new MaterialDialog.Builder(mActivity)
                .content(message)
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .show();
    }
    public void alertBox(int message){
        MaterialDialog alertDialog = new MaterialDialog.Builder(mActivity)
                .content(mActivity.getResources().getString(message))
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .show();
    }
}

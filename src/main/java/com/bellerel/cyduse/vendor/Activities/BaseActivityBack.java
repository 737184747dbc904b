/*
 * Base activity for screens with a header bar holding back, title, more, delete, compatible and
 * cart controls. Subclasses call setContentView, which binds the header views through ButterKnife,
 * so their layout must contain every required header id or binding fails. They then show or hide
 * header controls and refresh the cart badge from SessionCart. Back presses, from the system key
 * or either back control, all go through clickBack, which finishes the screen and, when it was the
 * task root of a logged-in user, opens a home screen chosen by role.
 */
package com.bellerel.cyduse.vendor.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.Activities.Cart.C_ActivityCart;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.customer.Session.SessionCart;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class BaseActivityBack extends AppCompatActivity {
    public Activity mActivity;
    /**
     * Header views are filled by ButterKnife when setContentView runs and are null before that, so
     * the header helpers below must not be called earlier.
     */
    @BindView(R.id.rl_back)RelativeLayout rlBack;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.iv_more) ImageView ivMore;
    @BindView(R.id.iv_cart) ImageView iv_cart;
    @BindView(R.id.tv_cart_count) public TextView tv_cart_count;
    @BindView(R.id.iv_delete) ImageView iv_delete;
    @BindView(R.id.iv_compatible) ImageView iv_compatible;
    @BindView(R.id.rl_cart) LinearLayout rl_cart;
    public Utils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity =this;
        setStatusbarColor();
        Nammu.init(this);
        utils = new Utils(mActivity);
    }
    @SuppressLint("NewApi")
    private void setStatusbarColor() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = mActivity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A refusal asks for storage write access again through this same callback; a grant needs no
     * further action.
     */
    final PermissionCallback callBack=new PermissionCallback() {
        @Override
        public void permissionGranted() {

        }
        @Override
        public void permissionRefused() {
            Nammu.askForPermission(BaseActivityBack.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,callBack);
        }
    };
    /**
     * Requests storage write access through Nammu only when it is not already granted.
     */
    private void askPermission() {
        if (!Nammu.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                !Nammu.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Nammu.askForPermission(BaseActivityBack.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,callBack);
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
    protected void changeActivity(Class cls,Bundle bundle){
        Intent i=new Intent(mActivity,cls);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtras(bundle);
        startActivity(i);
    }
    protected void changeActivity(Class cls,Bundle bundle,int requestCode){
        Intent i=new Intent(mActivity,cls);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtras(bundle);
        startActivityForResult(i,requestCode);
    }
    /**
     * Unlike the other overloads, this one adds no flags, so cls is started on top of the current
     * stack and its result comes back under requestCode.
     */
    protected void changeActivity(Class cls,int requestCode){
        Intent i=new Intent(mActivity,cls);
        startActivityForResult(i,requestCode);
    }
    /**
     * Adds FLAG_ACTIVITY_NEW_TASK along with CLEAR_TOP; clickBack uses this overload to open the
     * home screens.
     */
    protected void changeActivity(Class cls){
        Intent i=new Intent(mActivity,cls);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }
    public void hideBack(){
        rlBack.setVisibility(View.GONE);
    }
    @OnClick(R.id.rl_back)
    void rlBack(){
        clickBack();
    }

    public void showMore(){
        ivMore.setVisibility(View.VISIBLE);
    }
    public void showDelete(){
        iv_delete.setVisibility(View.VISIBLE);
    }
    public void showCompatible(){
        iv_compatible.setVisibility(View.VISIBLE);
    }
    public void showCart(){
        rl_cart.setVisibility(View.VISIBLE);
    }
    public void hideCart(){
        rl_cart.setVisibility(View.GONE);
    }
    /**
     * With a SessionCart quantity of 3, for example, the badge reads "3" and both the cart and the
     * badge become visible; at zero only the badge hides, leaving the cart container as it was.
     */
    public void setCount(){
        int count = SessionCart.getCartQty();
        if (count>0){
            tv_cart_count.setText(""+count);
            rl_cart.setVisibility(View.VISIBLE);
            tv_cart_count.setVisibility(View.VISIBLE);
        }else {
            tv_cart_count.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the cart only when it holds items; at a quantity of zero a tap does nothing.
     */
    @OnClick(R.id.rl_cart)
    void rl_cart(){
        int count = SessionCart.getCartQty();
        if (count>0){
            changeActivity(C_ActivityCart.class);
        }
    }
    @OnClick(R.id.iv_back)
    void ivBack(){
        clickBack();
    }
    /**
     * finish only schedules the close, so isTaskRoot still reflects this activity; a root screen
     * of a logged-in user is then followed by a home screen: role "1" opens AdminActivity, "2"
     * VendorActivity, and any other role CustomerActivity.
     */
    public void clickBack(){
        finish();
        if (isTaskRoot() && SessionLogin.getLoginSession() && SessionLogin.getUser()!=null){
            if (SessionLogin.getUser().getRole_id().equals("1")){
                changeActivity(AdminActivity.class);
            }else if (SessionLogin.getUser().getRole_id().equals("2")){
                changeActivity(VendorActivity.class);
            }else {
                changeActivity(CustomerActivity.class);
            }
        }
    }
    /**
     * Routed through clickBack so the system back key behaves exactly like the header back
     * controls.
     */
    @Override
    public void onBackPressed() {
        clickBack();
    }
    /**
     * Same white OK dialog as the base screen's; the int overload looks up a string resource
     * before building it.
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

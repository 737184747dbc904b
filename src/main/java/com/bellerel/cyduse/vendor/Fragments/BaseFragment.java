/*
 * Shared base for the app's fragments. On creation it sets the host window to pan for the soft
 * keyboard. Once a view exists, onViewCreated caches the host activity in mActivity, builds a
 * Utils helper, binds ButterKnife fields and handlers, and hides the keyboard. Subclasses must
 * call super.onViewCreated before touching mActivity, utils or bound views, because all three are
 * set there. The other helpers wrap host-activity navigation, keyboard hiding, toasts and a
 * one-button MaterialDialog alert.
 */
package com.bellerel.cyduse.vendor.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Utils;

public class BaseFragment extends Fragment {

    /**
     * Set in onViewCreated and null before then, so dialogs and intents built from it only work
     * after that call.
     */
    public Activity mActivity;
    public Utils utils;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This acts on the whole host window, not just this fragment: the window shifts so the
        // focused field stays visible instead of the layout being resized.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        mActivity = activity;
        utils = new Utils(activity);
        // Binds the fields and click handlers of the runtime subclass, for example
        // FragmentSlideMenu_ViewBinding for FragmentSlideMenu, so subclass @BindView fields are
        // usable only after this returns.
        ButterKnife.bind(this, view);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void changeActivity(Class display, Bundle b) {
        Intent intent = new Intent(mActivity, display);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(b);
        getActivity().startActivity(intent);
    }
    /**
     * The result is delivered to the host activity's onActivityResult, because
     * startActivityForResult is called on the activity rather than on the fragment.
     */
    protected void changeActivity(Class display, Bundle b, int requestCode) {
        Intent intent = new Intent(mActivity, display);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(b);
        getActivity().startActivityForResult(intent,requestCode);
    }

    /**
     * Unlike the other overloads, this one adds no CLEAR_TOP flag and passes no extras.
     */
    protected void changeActivity(Class display, int req_code) {
        Intent intent = new Intent(mActivity, display);
        getActivity().startActivityForResult(intent,req_code);
    }

    protected void changeActivity(Class display) {
        Intent intent = new Intent(mActivity, display);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
    }

    protected void finish() {
        getActivity().finish();
    }

    protected void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }


    public void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }


    public void alertBox(String msg) {
        new MaterialDialog.Builder(mActivity)
                .content(msg)
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")

                .show();

    }
    public void alertBox(int msg) {
        new MaterialDialog.Builder(mActivity)
                .content(mActivity.getResources().getString(msg))
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .show();
    }
}

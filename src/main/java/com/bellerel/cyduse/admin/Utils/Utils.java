/*
 * Each Utils instance owns one Activity and at most one progress dialog that it builds lazily and
 * reuses. showProgress and hideProgress can therefore be called in pairs any number of times. The
 * static helpers keep no state. The date helpers build a new SimpleDateFormat with Locale.ENGLISH
 * on every call, so output does not depend on the device language. Parse failures return the input
 * unchanged instead of throwing. compressAndConvertAsFile uses the application cache directory and
 * falls back to the input file on any error.
 */
package com.bellerel.cyduse.admin.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.AppController;
import com.bellerel.cyduse.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A screen's modal progress dialog, plus static helpers for alerts, dates, amounts, e-mail
 * checks, the keyboard and image compression.
 */
public class Utils {

    /**
     * The dialog is built from this Activity, so a Utils object must belong to the screen that
     * shows it.
     */
    private Activity mActivity;
    private MaterialDialog progress;

    public Utils(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Builds the indeterminate, non-cancelable dialog on the first call only. Later calls reuse
     * it, and the isShowing check keeps a second call from showing it twice.
     */
    public void showProgress() {
        if (progress == null) {
            progress = new MaterialDialog.Builder(mActivity)
                    .content("Please wait...")
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }
        if (!progress.isShowing()) progress.show();
    }

    /**
     * Safe to call before showProgress has ever run, because progress is still null then and
     * nothing happens.
     */
    public void hideProgress() {
        if (progress != null && progress.isShowing()) progress.dismiss();
    }

    /**
     * A one-off dialog with white background, black text and an OK button. Nothing is kept, so
     * each call opens a new dialog.
     */
    public static void alertBox(Context context, String message) {
        new MaterialDialog.Builder(context)
                .content(message)
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .show();
    }

    /**
     * Uses the platform e-mail pattern against the whole string. The argument must not be null,
     * since Pattern.matcher rejects null.
     */
    public static boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Two decimals with a dot, e.g. 1234.5 gives "1234.50".
     */
    public static String format(double value) {
        // Locale.ENGLISH keeps the decimal separator a dot even where the device locale uses a
        // comma.
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    /**
     * The current moment is formatted in the device's default time zone with the given
     * SimpleDateFormat pattern.
     */
    public static String getCurrentDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /**
     * Re-formats value from inPattern to outPattern; a value that does not parse is returned as is.
     */
    public static String convertDateTime(String inPattern, String outPattern, String value) {
        try {
            Date date = new SimpleDateFormat(inPattern, Locale.ENGLISH).parse(value);
            return new SimpleDateFormat(outPattern, Locale.ENGLISH).format(date);
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Parses date with pattern, adds days through Calendar, and formats the result with the same
     * pattern. The Calendar rolls past month and year ends, and a negative count moves back. Text
     * that does not parse is returned unchanged.
     */
    public static String addDays(String date, String pattern, int days) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * Without a focused view the decor view supplies the window token, so the keyboard can still
     * be closed.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A JPEG copy in the cache folder, scaled down to at most 1280 px a side at quality 80. The
     * original is returned when it cannot be read or written.
     */
    public static File compressAndConvertAsFile(File file) {
        // The first decode reads only the bounds, so no pixels are loaded. inSampleSize then
        // doubles until the longer side divided by it is at most 1280. For a 4000 px side it goes
        // 1 (4000), 2 (2000), 4 (1000) and stops at 4. If the bounds cannot be read, outWidth
        // stays negative, the loop stops at 1, the real decode gives null, and the original file
        // is returned.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) return file;
            // createTempFile gives each call a new, uniquely named file in the cache directory.
            File out = File.createTempFile("img_", ".jpg", AppController.getInstance().getCacheDir());
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return file;
        }
    }
}

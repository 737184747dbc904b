package com.bellerel.cyduse.admin.Utils;

import android.graphics.Typeface;

import com.bellerel.cyduse.AppController;

/**
 * The app's font, loaded once from assets/fonts/Quicksand-Bold.ttf (a copy of DejaVu Sans Bold
 * standing in for Quicksand Bold).
 */
public class Fonts {

    private static Typeface QUICKSAND_BOLD;

    public static Typeface getQUICKSAND_BOLD() {
        if (QUICKSAND_BOLD == null) {
            QUICKSAND_BOLD = Typeface.createFromAsset(AppController.getInstance().getAssets(), "fonts/Quicksand-Bold.ttf");
        }
        return QUICKSAND_BOLD;
    }
}

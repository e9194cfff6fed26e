package com.melbetor.halatiandeibarati.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a translation web page for a message. Nothing is translated in the app itself.
 */
public class Translate {

    public static void translateToEn(Context context, String text) {
        openTranslation(context, "ar", "en", text);
    }

    public static void translateToAr(Context context, String text) {
        openTranslation(context, "en", "ar", text);
    }

    private static void openTranslation(Context context, String from, String to, String text) {
        Uri uri = Uri.parse("https://translate.google.com/?sl=" + from + "&tl=" + to + "&text=" + Uri.encode(text));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
